package unnamed

import com.yandex.payment.sdk.nfcscanner.tools.ownimpl.enums.CountryCodeEnum
import com.yandex.payment.sdk.nfcscanner.tools.ownimpl.enums.CurrencyEnum
import com.yandex.payment.sdk.nfcscanner.tools.ownimpl.enums.TransactionTypeEnum
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Produces a value for a requested tag and length when filling terminal data during an NFC
 * exchange. Known tags get fixed bytes, BCD-style codes or the current date. The unpredictable
 * number tag gets secure random bytes, and unknown tags get zeros. The output always has exactly
 * the requested length: longer values are truncated and shorter ones are zero-padded at the end.
 */
class NfcTagDataGenerator {

    /**
     * A single SecureRandom is kept for all calls on this instance.
     */
    private val random = SecureRandom()

    fun generateTagValue(pTagAndLength: TagAndLength): ByteArray {
        val length: Int = pTagAndLength.length()
        // Starts as all zeros, which is the result for unknown tags and for the tail of short
        // values.
        val result = ByteArray(length)
        val value: ByteArray? = when (pTagAndLength.tag()) {
            NfcTags.terminalTransactionQualifiers() -> {
                TransactionQualifiers().apply {
                    setContactlessSupported(true)
                    setOnlinePinSupported(true)
                }.toBytes()
            }

            // The decimal code is left-padded to two digits per byte and then read as hex.
            // Example: for a two-byte tag the code string becomes four digits, and each digit
            // lands in one nibble.
            NfcTags.terminalCountryCode() -> HexCodec.fromHex(
                StringPadding.padStart(
                    CountryCodeEnum.FR.code().toString(),
                    pTagAndLength.length() * 2,
                    '0'
                )
            )

            NfcTags.transactionCurrencyCode() -> HexCodec.fromHex(
                StringPadding.padStart(
                    CurrencyEnum.EUR.code().toString(),
                    pTagAndLength.length() * 2,
                    '0'
                )
            )

            NfcTags.transactionDate() -> {
                // Six digits give three bytes of the current date in the device's default time
                // zone. Uses a new formatter per call.
                val simpleDateFormat = SimpleDateFormat("yyMMdd")
                HexCodec.fromHex(simpleDateFormat.format(Date()))
            }

            NfcTags.transactionType() -> {
                byteArrayOf(TransactionTypeEnum.PURCHASE.code().toByte())
            }

            NfcTags.amountAuthorised() -> {
                HexCodec.fromHex("00")
            }

            NfcTags.terminalType() -> {
                byteArrayOf(0x22.toByte())
            }

            NfcTags.terminalCapabilities() -> {
                byteArrayOf(0xe0.toByte(), 0xa0.toByte(), 0x00.toByte())
            }

            NfcTags.additionalTerminalCapabilities() -> {
                byteArrayOf(
                    0x8e.toByte(),
                    0x00.toByte(),
                    0xb0.toByte(),
                    0x50.toByte(),
                    0x05.toByte()
                )
            }

            NfcTags.requestedOperatorId() -> {
                HexCodec.fromHex("7345123215904501")
            }

            NfcTags.unpredictableNumber() -> {
                // Writes random bytes directly into result and returns null, so the copy step
                // below is skipped.
                random.nextBytes(result)
                null
            }

            else -> null
        }
        // Copies at most length bytes. Example: a five-byte value for a three-byte tag keeps only
        // its first three bytes.
        value?.copyInto(result, 0, 0, minOf(value.size, length))
        return result
    }
}
