/*
 * Automatic logging of in-app purchases: off until IapAutoLoggerListener enables it.
 */
package unnamed

object IapAutoLogger {
    @Volatile
    var enabled = false
        private set

    val isEnabled get() = enabled

    fun enable() {
        enabled = true
    }
}
