// Stand-in for the maker's payment SDK's NFC card reader (com.yandex.payment.sdk.nfcscanner, not
// served by any registry): the ISO 3166 country, ISO 4217 currency and EMV transaction-type codes
// that its terminal data uses.
package com.yandex.payment.sdk.nfcscanner.tools.ownimpl.enums

enum class CountryCodeEnum(private val code: Int) {
    FR(250);

    fun code() = code
}

enum class CurrencyEnum(private val code: Int) {
    EUR(978);

    fun code() = code
}

enum class TransactionTypeEnum(private val code: Int) {
    PURCHASE(0x00);

    fun code() = code
}
