/*
 * Exposes a single read-only flag telling whether something is enabled.
 */
package unnamed

internal interface BooleanSource {

    val isEnabled: Boolean
}
