/*
 * What an expression function is evaluated with.
 */
package unnamed

class EvaluationContext
