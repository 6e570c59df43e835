/*
 * Combines reading and writing a variable with an observer that is both a writer observer and a
 * function of the value.
 */
package unnamed

interface VariableHolder<V> : VariableReader<V>, VariableWriter<V> {

    fun observer(): Observer<V>

    interface Observer<V> : VariableWriter.Observer<V>, Function1<V, Unit>
}
