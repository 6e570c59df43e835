/*
 * The serializer that SealedNode names: kotlinx.serialization's sealed-class serializer over the
 * subclasses that the project declares (none yet), so it refuses every value and class name.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
object SealedNodeSerializer : KSerializer<SealedNode> by SealedClassSerializer(
    "unnamed.SealedNode", SealedNode::class, emptyArray(), emptyArray()
)
