// Stand-in for the chat SDK's ByteHashing (the rest of the maker's library): a 64-bit hash of bytes (FNV-1a).
package unnamed

object ByteHashing {
    fun hash(bytes: ByteArray): Long {
        var h = -0x340d631b7bdddcdbL
        for (b in bytes) h = (h xor (b.toLong() and 0xff)) * 0x100000001b3L
        return h
    }
}
