/*
 * Base subclass whose only override pins isEnabled to false.
 */
package unnamed

/**
 * Flag state that is always disabled.
 */
class DefaultFlagState : Base() {
    override fun isEnabled(): Boolean {
        return false
    }
}
