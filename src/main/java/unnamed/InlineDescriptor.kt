// The descriptor of an inline class under the given name, wrapping the serializer of its one value.
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
fun inlineDescriptor(name: String, inner: KSerializer<*>): SerialDescriptor =
    object : SerialDescriptor by inner.descriptor {
        override val serialName = name
        override val isInline = true
    }
