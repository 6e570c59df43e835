/*
 * A feature that an experiment turns on or off.
 */
package unnamed

abstract class ExperimentFeature(val enabled: Boolean) {
    /** A feature of one flag has no value to parse. */
    open fun validate() {}
}
