/*
 * Data format that renders a value to text using its serializer.
 */
package unnamed

import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationStrategy

interface EventDescriber : SerialFormat {
    fun <T> describe(key: SerializationStrategy<in T>, value: T): String
}
