/*
 * What an expression function is evaluated in.
 */
package unnamed

open class EvaluationContext
