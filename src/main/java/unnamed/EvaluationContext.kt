/*
 * What an expression function is evaluated in (its callers also name it g85).
 */
package unnamed

open class EvaluationContext

typealias g85 = EvaluationContext
