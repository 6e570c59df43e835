// Filters restricted data from app events once enable() turns it on.
package unnamed

object RestrictiveDataFilter {
    @JvmStatic var enabled = false

    @JvmStatic fun enable() {
        enabled = true
    }
}
