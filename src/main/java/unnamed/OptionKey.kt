/*
 * The key that a ChoiceValue is tested with.
 */
package unnamed

data class OptionKey(val name: String)
