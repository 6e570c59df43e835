/*
 * Told when a variable changes.
 */
package unnamed

fun interface VariablesObserver {
    fun onVariableChanged(variable: VariableValue)
}
