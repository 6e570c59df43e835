/*
 * Automatic logging of in-app purchases: off until enabled.
 */
package unnamed

object IapAutoLogger {
    @Volatile
    var isEnabled = false
        private set

    fun enable() {
        isEnabled = true
    }
}
