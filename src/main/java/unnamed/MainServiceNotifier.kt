/*
 * What MainService tells Dart about its lifecycle; MainServiceChannelHandler sends it on the
 * "main_service" channel.
 */
package unnamed

interface MainServiceNotifier {
    fun notifyServiceStarted()
    fun notifyCheckIfServiceStillNeeded()
    fun notifyServiceDestroyed()
}
