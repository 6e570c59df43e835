/*
 * A JSON primitive given by its content text.
 */
package unnamed

abstract class JsonPrimitiveValue {
    abstract fun content(): String

    override fun toString() = content()
}
