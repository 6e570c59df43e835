/*
 * A payment's challenge of the payer (an SMS code or a web page), by its method.
 */
package unnamed

open class Challenge(val method: String)
