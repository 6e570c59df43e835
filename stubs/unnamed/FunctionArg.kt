// Stand-in for the div library (the maker's library) under the name the app's build gave it: a function's argument type.
package unnamed

import com.yandex.div.evaluable.EvaluableType

data class FunctionArg(val type: EvaluableType, val isVariadic: Boolean = false)
