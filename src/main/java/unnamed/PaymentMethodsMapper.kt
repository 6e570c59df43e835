/*
 * Maps payment data into the strings and JSON used by a select-method screen. Bank enums and
 * schema strings resolve to BankNameForMethod values, a selected adapter item resolves to a method
 * name, and screen data becomes a JSON object with a template name, the device language and one
 * entry per payment method. Titles and subtitles prefer a formatted balance over the plain
 * subtitle.
 */
package unnamed

import com.yandex.payment.divkit.BankNameForMethod
import com.yandex.payment.divkit.StringMethod
import com.yandex.payment.sdk.core.data.BankName
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.ui.view.payment.SelectPaymentAdapter

import org.json.JSONArray
import org.json.JSONObject

import java.util.Locale

internal fun PaymentMethodItem.methodTitle(resourceProvider: ResourceProvider): String =
    resolveTitle(this, resourceProvider)

internal fun SelectMethodScreenData.methodsToJson(resourceProvider: ResourceProvider): JSONObject =
    buildSelectMethodJson(this, resourceProvider)

/**
 * Banks without a branch here fall to UNKNOWN, so a new BankName value still compiles but maps to
 * the unknown value.
 */
internal fun bankNameToMethod(bankName: BankName): String = when (bankName) {
    BankName.AlfaBank -> BankNameForMethod.ALPHA_BANK
    BankName.SberBank -> BankNameForMethod.SBERBANK
    BankName.Tinkoff -> BankNameForMethod.TINKOFF
    BankName.Vtb -> BankNameForMethod.VTB
    BankName.GazpromBank -> BankNameForMethod.GAZPROM
    BankName.OpenBank -> BankNameForMethod.OPEN_BANK
    BankName.PromsvyazBank -> BankNameForMethod.PROMSVYAZ
    BankName.RosBank -> BankNameForMethod.ROSBANK
    BankName.UnicreditBank -> BankNameForMethod.UNICREDIT_BANK
    BankName.RaiffeisenBank -> BankNameForMethod.RAIFFEISEN_BANK
    else -> BankNameForMethod.UNKNOWN
}.i()

/**
 * Returns the first enum value whose d() equals schema exactly; any other string gives UNKNOWN.
 */
internal fun schemaToBankName(schema: String): String =
    BankNameForMethod
        .values()
        .find { it.d() == schema }
        ?.i()
        ?: BankNameForMethod.UNKNOWN.i()

/**
 * Only the g selection maps to a method; any other selection yields UNKNOWN rather than throwing.
 */
internal fun SelectPaymentAdapter.d.selectionToMethodName(): String {
    return if (this is SelectPaymentAdapter.g) {
        val method = b()
        when {
            method is PaymentMethod.Card ->
                StringMethod.CARD

            method == PaymentMethod.Cash ->
                StringMethod.CASH

            method == PaymentMethod.GooglePay ->
                StringMethod.GOOGLE

            method == PaymentMethod.NewCard ->
                StringMethod.ADD_CARD

            method == PaymentMethod.NewSbpToken || method == PaymentMethod.Sbp ->
                StringMethod.SBP

            method is PaymentMethod.SbpToken ->
                StringMethod.SBP_TOKEN

            // Returns early, so the result is the bank-name string and skips the d() call applied
            // to the other branches.
            method == PaymentMethod.TinkoffCredit ->
                return BankNameForMethod.TINKOFF.i()

            method is PaymentMethod.YandexBank ->
                StringMethod.YANDEX_BANK

            method == PaymentMethod.Split ->
                StringMethod.SPLIT

            else ->
                throw NoWhenBranchMatchedException()
        }.d()
    } else {
        BankNameForMethod.UNKNOWN.i()
    }
}

/**
 * Any non-empty restriction list replaces the title with the restricted-method text; otherwise the
 * formatted balance wins, falling back to the subtitle when there is no balance.
 */
private fun resolveTitle(data: PaymentMethodItem, resourceProvider: ResourceProvider): String {
    val titles = data.restrictions()
    return if (titles.isNullOrEmpty()) {
        data.balance()?.formatted()
            ?: data.subtitle()
    } else {
        resourceProvider.getString(PaymentStrings.restrictedMethodText)
    }
}

private fun buildSelectMethodJson(
    info: SelectMethodScreenData,
    resourceProvider: ResourceProvider,
): JSONObject {

    val methods = JSONArray()
    // Entries keep the order of methods(). With org.json, put with a null value removes the key,
    // so a missing balance or an empty restrictions list leaves balanceValue or restrictions
    // absent; balanceValue goes through intValue, so any fraction is dropped.
    info.methods().map { method ->
        JSONObject()
            .put("methodType", method.methodType())
            .put("methodBank", method.methodBank())
            .put("title", method.title())
            .put("subtitle", method.balance()?.formatted() ?: method.subtitle())
            .putOpt("currency", method.balance()?.currency())
            .put("balanceValue", method.balance()?.amount()?.intValue())
            .put("logoUrl", method.logoUrl())
            .put("titleTrailingIconUrl", method.titleTrailingIconUrl())
            .put(
                "restrictions",
                method.restrictions()
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { restrictions ->
                        JSONArray().apply {
                            restrictions.forEach { put(it) }
                        }
                    },
            )
            .put("errorRespCode", method.errorRespCode())
    }.forEach { methods.put(it) }

    // putOpt skips a null orderAmount and metaJson, while a null currency is sent as RUB.
    return JSONObject()
        .put("template", "SelectMethodScreen")
        .put("lang", Locale.getDefault().language)
        .put(
            "data",
            JSONObject()
                .put("paymentMethods", methods)
                .put("selectedPosition", info.selectedPosition())
                .put("canShowPromo", info.canShowPromo())
                .putOpt("orderAmount", info.orderAmount())
                .putOpt("metaJson", info.metaJson())
                .put("currency", info.currency() ?: "RUB")
        )
}
