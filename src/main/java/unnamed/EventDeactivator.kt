/*
 * Automatic advanced matching; EventDeactivatorListener turns it on.
 */
package unnamed

object EventDeactivator {
    @Volatile
    var enabled = false
        private set

    fun enable() {
        enabled = true
    }
}
