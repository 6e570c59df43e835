/*
 * Sealed root type that is serialized by SealedNodeSerializer instead of generated code.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable(with = SealedNodeSerializer::class)
sealed class SealedNode
