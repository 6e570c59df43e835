/*
 * A value per key.
 */
package unnamed

class KeyedChoices<out Type : OptionValue>(val values: List<Pair<OptionKey, Type>>) :
    ChoiceValue<Type>() {
    /**
     * Matches by equals against each pair's first element; pair order doesn't matter.
     */
    override fun test(key: OptionKey): Boolean = values.any { it.first == key }
}
