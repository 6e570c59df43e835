// Stand-in for the payment SDK's kit (renamed a; a billing service is not rebuilt here). It answers
// unpaid. Its payment API (built by the SDK's PaymentApiBuilder for this merchant and payer) keeps
// the cards the payer binds on its screen and lists them as the payer's methods; each screen it
// starts (PaymentActivity, PreselectActivity) ends without a payment. a() signs the payer out of it.
package com.yandex.payment.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.yandex.payment.sdk.core.data.ConsoleLoggingMode
import com.yandex.payment.sdk.core.data.Merchant
import com.yandex.payment.sdk.core.data.MetricaInitMode
import com.yandex.payment.sdk.core.data.OrderInfo
import com.yandex.payment.sdk.core.data.Payer
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment
import com.yandex.payment.sdk.core.data.PaymentToken
import unnamed.Event
import unnamed.Outcome
import unnamed.PaymentApi
import unnamed.fyc

class a(private val context: Context, val environment: String, val serviceToken: String, var payerToken: String?) {
    fun a() {
        payerToken = null
    }

    /** The payment API for this merchant and payer. */
    fun api(): PaymentApi = PaymentApi.PaymentApiBuilder(
        context,
        if (environment == "testing") PaymentSdkEnvironment.TESTING else PaymentSdkEnvironment.PRODUCTION,
        ConsoleLoggingMode.DISABLED,
        MetricaInitMode.NOT_INITIALIZE,
    ).setPayer(Payer(payerToken, null, null)).setMerchant(Merchant(serviceToken)).setCallbacks(object : Event {}).build()

    /** The payer's methods: the cards bound. */
    fun b(): fyc = when (val methods = api().paymentMethods.get()) {
        is Outcome.Success -> fyc.b(methods.value)
        is Outcome.Failure -> fyc.a(methods.error)
    }

    /** Binds an SBP token (the screen of the SBP bank). */
    fun c(bankToken: String): Intent = screen(com.yandex.payment.sdk.ui.payment.PaymentActivity::class.java, "bind_sbp")
        .putExtra("bank_token", bankToken)

    /** Goes on with the payment of an order. */
    fun e(token: PaymentToken, order: OrderInfo, screen: Class<out Activity>): Intent = screen(screen, "continue")
        .putExtra("token", token.token).putExtra("order_id", order.orderId)

    /** Pays by the token, with the method given or one the user chooses. */
    fun f(token: PaymentToken, method: PaymentMethod?, screen: Class<out Activity>): Intent = screen(screen, "pay")
        .putExtra("token", token.token).putExtra("method", method)

    /** Lets the user choose a method, then pays. */
    fun h(token: PaymentToken, screen: Class<out Activity>): Intent = screen(screen, "select_and_pay")
        .putExtra("token", token.token)

    private fun screen(type: Class<out Activity>, mode: String): Intent {
        return Intent(context, type).putExtra("mode", mode).putExtra("environment", environment)
            .putExtra("service_token", serviceToken).putExtra("payer_token", payerToken)
    }

    /** a.a.a binds a card, a.a.b lets the user choose a method (the SDK's default-argument forms). */
    companion object a {
        fun a(kit: com.yandex.payment.sdk.a, unused: Any?, defaults: Int, marker: Any?): Intent =
            kit.screen(com.yandex.payment.sdk.ui.payment.PaymentActivity::class.java, "bind_card")

        fun b(kit: com.yandex.payment.sdk.a, screen: Class<out Activity>, unused: Any?, defaults: Int, marker: Any?): Intent =
            kit.screen(screen, "select_method")

        /** The kit a screen was started by. */
        fun of(screen: Activity): com.yandex.payment.sdk.a = with(screen.intent) {
            a(screen.applicationContext, getStringExtra("environment")!!, getStringExtra("service_token")!!, getStringExtra("payer_token"))
        }
    }
}
