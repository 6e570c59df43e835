/*
 * Automatic advanced matching; IapAutoLoggerListener turns it on.
 */
package unnamed

object IapAutoLogger {
    @Volatile
    var enabled = false
        private set

    fun enable() {
        enabled = true
    }
}
