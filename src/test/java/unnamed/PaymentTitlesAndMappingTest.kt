/*
 * Robolectric tests of how payment methods are shown. SdkData.getTitle builds a title from a
 * PaymentMethod, an optional explicit title and a debranding flag, reading strings through
 * ResourceProvider. The second test maps banks, schema strings and selections to method names. It
 * then checks the JSON that SelectMethodScreenData.methodsToJson builds, including which keys are
 * left out when an item has no value for them.
 */
package unnamed

import com.yandex.payment.sdk.core.data.CardPaymentSystem
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.ui.view.payment.SelectPaymentAdapter.SdkData
import com.yandex.payment.sdk.core.data.BankName
import com.yandex.payment.sdk.ui.view.payment.SelectPaymentAdapter
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaymentTitlesAndMappingTest {
    /**
     * The resources come from the Robolectric application, so titles use the app's real string
     * resources.
     */
    private val resources = ResourceProvider(RuntimeEnvironment.getApplication().resources)

    /**
     * By default there is no debranding and no explicit title.
     */
    private fun title(method: PaymentMethod, debranding: Boolean = false, explicit: String? = null) =
        SdkData(method, explicit).getTitle(resources, debranding)

    @Test
    fun titlesFollowTheMethodKindAndDebranding() {
        val mir = PaymentMethod.Card(CardPaymentSystem.MIR, "220012345678")
        // Debranding drops the system name and leaves a leading space before the mask and the last
        // four digits of "220012345678".
        assertEquals(listOf("Mir •••• 5678", " •••• 5678"), listOf(title(mir), title(mir, debranding = true)))
        // This card system keeps its name even when debranded, so debranding does not apply to
        // every system.
        assertEquals("Visa •••• 4242", title(PaymentMethod.Card(CardPaymentSystem.VISA, "4242"), debranding = true))
        // A non-null explicit title replaces the generated one.
        assertEquals("Business", title(mir, explicit = "Business"))
        // The title uses the token's second value; when that is blank (" "), it falls back to the
        // first.
        assertEquals(listOf("SBP: Work", "SBP: Bank"),
            listOf(PaymentMethod.SbpToken("Bank", "Work"), PaymentMethod.SbpToken("Bank", " ")).map { title(it) })
        // An inactive method gets the "(inactive)" suffix.
        assertEquals("Yandex Pay card (inactive)", title(PaymentMethod.YandexBank(inactive = true, orderOnly = true)))
        // Debranding changes the Sbp title, and NewSbpToken gives the same debranded text.
        assertEquals(listOf("SBP", "Faster payments", "Faster payments"),
            listOf(title(PaymentMethod.Sbp), title(PaymentMethod.Sbp, true), title(PaymentMethod.NewSbpToken, true)))
    }

    @Test
    fun selectMethodScreenNamesBanksAndMethodsAndLeavesOutEmptyValues() {
        // A bank without a mapping gives "unknown".
        assertEquals(listOf("sberbank", "unknown"), listOf(BankName.SberBank, BankName.MtsBank).map(::bankNameToMethod))
        assertEquals(listOf("tinkoff", "unknown"), listOf("bank100000000004", "bank0").map(::schemaToBankName))
        // The last selection maps to "unknown".
        assertEquals(listOf("sbp", "tinkoff", "card", "unknown"),
            listOf(SelectPaymentAdapter.g(PaymentMethod.NewSbpToken), SelectPaymentAdapter.g(PaymentMethod.TinkoffCredit),
                SelectPaymentAdapter.g(PaymentMethod.Card(CardPaymentSystem.VISA, "1")), SelectPaymentAdapter.d()).map { it.selectionToMethodName() })
        val card = PaymentMethodItem("card", "sberbank", "Visa", "•• 1234", PaymentBalance(PaymentAmount(BigDecimal("1500.75")), "RUB"))
        val cash = PaymentMethodItem("cash", "unknown", "Cash", "on arrival", restrictions = emptyList())
        // Selected position 1 points at the cash item; orderAmount is passed through as the string
        // "300".
        val json = SelectMethodScreenData(listOf(card, cash), 1, false, orderAmount = "300").methodsToJson(resources)
        val data = json.getJSONObject("data")
        // The top-level currency is RUB, and only the card item carries a currency.
        assertEquals(listOf("SelectMethodScreen", "RUB", "300", 1), listOf(json["template"], data["currency"], data["orderAmount"], data["selectedPosition"]))
        val (first, second) = (0..1).map { data.getJSONArray("paymentMethods").getJSONObject(it) }
        // 1500.75 is shown as "1 500 RUB": the fraction is dropped and a space separates the
        // thousands. balanceValue is the integer 1500.
        assertEquals(listOf("1 500 RUB", 1500, "RUB"), listOf(first["subtitle"], first["balanceValue"], first["currency"]))
        // A missing balance, an empty restrictions list and no currency leave those keys out,
        // rather than writing null.
        assertFalse(second.has("balanceValue") || second.has("restrictions") || second.has("currency"))
        // Without restrictions, methodTitle returns the item's subtitle. With any restriction, it
        // returns the unavailable string.
        assertEquals(listOf("on arrival", "Not available for this order"),
            listOf(cash.methodTitle(resources), PaymentMethodItem("x", "y", "t", "s", restrictions = listOf("limit")).methodTitle(resources)))
    }
}
