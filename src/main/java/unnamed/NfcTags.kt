/*
 * The EMV terminal data tags a card may ask for in its PDOL (EMV Book 3, annex A).
 */
package unnamed

object NfcTags {
    fun terminalTransactionQualifiers() = 0x9F66
    fun terminalCountryCode() = 0x9F1A
    fun transactionCurrencyCode() = 0x5F2A
    fun transactionDate() = 0x9A
    fun transactionType() = 0x9C
    fun amountAuthorised() = 0x9F02
    fun terminalType() = 0x9F35
    fun terminalCapabilities() = 0x9F33
    fun additionalTerminalCapabilities() = 0x9F40
    fun requestedOperatorId() = 0x9F5C
    fun unpredictableNumber() = 0x9F37
}
