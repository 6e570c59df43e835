/*
 * Holder for the hook through which the messenger's picture saves run; null means no hook is set.
 */
package unnamed

object MessagingSdk {
    @JvmStatic
    var saver: PictureSaver? = null
}
