/*
 * Sealed choice that holds either one value under a predicate or a list of keyed values.
 */
package unnamed

sealed class ChoiceValue<out Type : OptionValue> {

    /**
     * Tests whether this choice applies to [key].
     */
    abstract fun test(key: OptionKey): Boolean

    /**
     * Keeps the predicate and the keys as they are and transforms only the values, in list order.
     */
    fun <Other : OptionValue> mapValues(transform: (Type) -> Other): ChoiceValue<Other> {
        return when (this) {
            is SingleChoice -> SingleChoice(predicate, transform(value))
            is KeyedChoices -> KeyedChoices(values.map { it.first to transform(it.second) })
        }
    }
}
