/*
 * A variable of a div layout: its name and value.
 */
package unnamed

data class VariableValue(val name: String, val value: Any?)
