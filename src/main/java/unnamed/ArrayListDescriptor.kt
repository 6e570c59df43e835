/*
 * Describes an ArrayList as a list-like type that differs only in its serial name.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class ArrayListDescriptor(elementDesc: SerialDescriptor) :
    ListLikeDescriptor(elementDesc) {
    override val serialName: String = "kotlin.collections.ArrayList"
}
