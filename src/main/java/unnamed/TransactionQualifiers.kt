/*
 * Terminal transaction qualifiers (tag 9F66, four bytes): byte 1 bit 6 contactless EMV mode
 * supported, bit 3 online PIN supported.
 */
package unnamed

class TransactionQualifiers {
    private val bytes = ByteArray(4)

    fun setContactlessSupported(supported: Boolean) = flag(0, 0x20, supported)

    fun setOnlinePinSupported(supported: Boolean) = flag(0, 0x04, supported)

    private fun flag(index: Int, bit: Int, on: Boolean) {
        bytes[index] = (if (on) bytes[index].toInt() or bit else bytes[index].toInt() and bit.inv()).toByte()
    }

    fun toBytes(): ByteArray = bytes.copyOf()
}
