/*
 * A feature that an experiment turns on or off.
 */
package unnamed

abstract class ExperimentFeature(val enabled: Boolean)
