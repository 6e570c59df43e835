/*
 * Orders and prints the raw bits as unsigned, so raw -1 exceeds 1 and prints as 4294967295.
 */
package unnamed

@JvmInline
internal value class UnsignedInt(val raw: Int) : Comparable<UnsignedInt> {
    override fun compareTo(other: UnsignedInt): Int =
        raw.toUInt() compareTo other.raw.toUInt()

    override fun toString(): String =
        raw.toUInt().toString()

    companion object
}
