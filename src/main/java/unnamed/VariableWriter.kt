// Writes a variable's value; an Observer hears of each new value.
package unnamed

interface VariableWriter<V> {
    fun set(value: V)

    interface Observer<V>
}
