/*
 * Data format that renders a value to text using its serializer.
 */
package unnamed

import kotlinx.serialization.SerialFormat as DataFormat
import kotlinx.serialization.SerializationStrategy as ValueSerializer

interface EventDescriber : DataFormat {
    fun <T> describe(key: ValueSerializer<in T>, value: T): String
}
