/*
 * Automatic advanced matching; AamFeatureListener turns it on.
 */
package unnamed

object AamFeature {
    @Volatile
    var enabled = false
        private set

    fun enable() {
        enabled = true
    }
}
