package unnamed

import com.yandex.payment.sdk.core.data.CardPaymentSystem
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.ui.view.payment.SelectPaymentAdapter.SdkData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaymentMethodTitleTest {
    private val resources = ResourceProvider(RuntimeEnvironment.getApplication().resources)

    private fun title(method: PaymentMethod, debranding: Boolean = false, explicit: String? = null) =
        SdkData(method, explicit).getTitle(resources, debranding)

    @Test
    fun titlesFollowTheMethodKindAndDebranding() {
        val mir = PaymentMethod.Card(CardPaymentSystem.MIR, "220012345678")
        assertEquals(listOf("Mir •••• 5678", " •••• 5678"), listOf(title(mir), title(mir, debranding = true)))
        assertEquals("Visa •••• 4242", title(PaymentMethod.Card(CardPaymentSystem.VISA, "4242"), debranding = true))
        assertEquals("Business", title(mir, explicit = "Business"))
        assertEquals(listOf("SBP: Work", "SBP: Bank"),
            listOf(PaymentMethod.SbpToken("Bank", "Work"), PaymentMethod.SbpToken("Bank", " ")).map { title(it) })
        assertEquals("Yandex Pay card (inactive)", title(PaymentMethod.YandexBank(inactive = true, orderOnly = true)))
        assertEquals(listOf("SBP", "Faster payments", "Faster payments"),
            listOf(title(PaymentMethod.Sbp), title(PaymentMethod.Sbp, true), title(PaymentMethod.NewSbpToken, true)))
    }
}
