// Stand-in for the div library (the maker's library) under the name the app's build gave it: what an expression is evaluated in.
package unnamed

open class EvaluationContext
