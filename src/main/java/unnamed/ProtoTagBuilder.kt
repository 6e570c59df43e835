/*
 * Builds the protobuf tag property of an encoder field.
 */
package unnamed

class ProtoTagBuilder {
    private var tag = 0

    fun tag(tag: Int) = apply { this.tag = tag }

    fun build() = ProtoTag(tag)

    data class ProtoTag(val tag: Int)
}
