/*
 * The context that an ObjectValueEncoder writes fields to.
 */
package unnamed

interface ValueEncoderContext
