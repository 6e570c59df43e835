/*
 * One value, chosen for every key the predicate accepts.
 */
package unnamed

class SingleChoice<out Type : OptionValue>(val predicate: (OptionKey) -> Boolean, val value: Type) :
    ChoiceValue<Type>() {
    override fun test(key: OptionKey): Boolean = predicate(key)
}
