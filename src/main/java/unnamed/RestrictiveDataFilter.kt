/*
 * Automatic advanced matching; RestrictiveDataFilterListener turns it on.
 */
package unnamed

object RestrictiveDataFilter {
    @Volatile
    var enabled = false
        private set

    fun enable() {
        enabled = true
    }
}
