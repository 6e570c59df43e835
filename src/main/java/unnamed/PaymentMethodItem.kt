/*
 * One payment method row of the select-method screen, and its balance.
 */
package unnamed

import java.math.BigDecimal

class PaymentMethodItem(
    private val methodType: String,
    private val methodBank: String,
    private val title: String,
    private val subtitle: String,
    private val balance: PaymentBalance? = null,
    private val restrictions: List<String>? = null,
    private val logoUrl: String? = null,
    private val titleTrailingIconUrl: String? = null,
    private val errorRespCode: String? = null,
) {
    fun methodType() = methodType
    fun methodBank() = methodBank
    fun title() = title
    fun subtitle() = subtitle
    fun balance() = balance
    fun restrictions() = restrictions
    fun logoUrl() = logoUrl
    fun titleTrailingIconUrl() = titleTrailingIconUrl
    fun errorRespCode() = errorRespCode
}

/** An amount in a currency; formatted() reads "1 500 RUB" (grouped by spaces). */
class PaymentBalance(private val amount: PaymentAmount, private val currency: String) {
    fun amount() = amount
    fun currency() = currency
    fun formatted(): String = "%,d %s".format(java.util.Locale.ROOT, amount.value.toLong(), currency).replace(',', ' ')
}

/** A money amount; intValue() drops the fraction. */
class PaymentAmount(val value: BigDecimal) {
    fun intValue() = value.toInt()
}
