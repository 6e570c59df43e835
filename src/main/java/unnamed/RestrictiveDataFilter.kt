/*
 * Automatic advanced matching; RestrictiveDataFilterListener turns it on.
 */
package unnamed

object RestrictiveDataFilter {
    @JvmStatic @Volatile
    var enabled = false

    @JvmStatic fun enable() {
        enabled = true
    }
}
