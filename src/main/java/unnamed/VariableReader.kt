// Reads a variable's value.
package unnamed

interface VariableReader<V> {
    fun get(): V
}
