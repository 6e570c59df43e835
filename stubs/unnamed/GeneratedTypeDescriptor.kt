// Stand-ins for kotlinx.serialization's GeneratedSerializer and PluginGeneratedSerialDescriptor
// under the maker's build names (the plugin-made serializer of a class: its element and type
// parameter serializers; the descriptor of a class of elementsCount elements, named by index,
// whose element descriptors are those serializers' descriptors), and the descriptor's members as
// the maker's build calls them (serialName(), kind(), elementsCount(), typeParameters()).
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder

interface GeneratedTypeSerializer<T> : KSerializer<T> {
    fun childSerializers(): Array<KSerializer<*>>

    fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

@OptIn(SealedSerializationApi::class)
open class GeneratedTypeDescriptor(
    override val serialName: String,
    private val generatedSerializer: GeneratedTypeSerializer<*>?,
    override val elementsCount: Int,
) : SerialDescriptor {
    override val kind: SerialKind get() = StructureKind.CLASS

    override fun getElementName(index: Int): String = index.toString()

    override fun getElementIndex(name: String): Int = name.toIntOrNull()?.takeIf { it in 0 until elementsCount } ?: CompositeDecoder.UNKNOWN_NAME

    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        requireNotNull(generatedSerializer) { "$serialName has no element serializers" }.childSerializers()[index].descriptor

    override fun isElementOptional(index: Int): Boolean = false

    fun typeParameters(): Array<SerialDescriptor> =
        generatedSerializer?.typeParametersSerializers()?.map { it.descriptor }?.toTypedArray() ?: emptyArray()

    override fun equals(other: Any?): Boolean =
        other is GeneratedTypeDescriptor && other.javaClass == javaClass && serialName == other.serialName &&
            elementsCount == other.elementsCount && typeParameters().contentEquals(other.typeParameters())

    override fun hashCode(): Int = serialName.hashCode() * 31 + typeParameters().contentHashCode()

    override fun toString(): String = "$serialName(${(0 until elementsCount).joinToString { getElementName(it) }})"
}

fun SerialDescriptor.serialName(): String = serialName

fun SerialDescriptor.kind(): SerialKind = kind

fun SerialDescriptor.elementsCount(): Int = elementsCount
