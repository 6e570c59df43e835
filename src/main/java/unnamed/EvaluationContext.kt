/*
 * What an expression function is evaluated in (its callers also name it g85).
 */
package unnamed

interface EvaluationContext

typealias g85 = EvaluationContext
