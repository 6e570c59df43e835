/*
 * What the select-method screen shows: the methods, the selected one, the order and its currency.
 */
package unnamed

class SelectMethodScreenData(
    private val methods: List<PaymentMethodItem>,
    private val selectedPosition: Int,
    private val canShowPromo: Boolean,
    private val orderAmount: String? = null,
    private val metaJson: String? = null,
    private val currency: String? = null,
) {
    fun methods() = methods
    fun selectedPosition() = selectedPosition
    fun canShowPromo() = canShowPromo
    fun orderAmount() = orderAmount
    fun metaJson() = metaJson
    fun currency() = currency
}
