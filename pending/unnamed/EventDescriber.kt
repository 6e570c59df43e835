/*
 * Data format that renders a value to text using its serializer.
 */
package unnamed

interface EventDescriber : DataFormat {
    fun <T> describe(key: ValueSerializer<in T>, value: T): String
}
