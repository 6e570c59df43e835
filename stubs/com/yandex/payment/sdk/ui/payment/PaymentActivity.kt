// Stand-in for the payment SDK's payment screen (a billing service is not rebuilt here). A card
// binding asks for the card (number and MM/YY) and binds it through the payment API; a payment
// starts through the payment API and ends unpaid: a new card is entered and paid through the
// SDK's bind-and-pay polling callback, any other method is paid straight; an SBP token is not bound.
package com.yandex.payment.sdk.ui.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.yandex.payment.divkit.bind.BindPollingCallback
import com.yandex.payment.sdk.a
import com.yandex.payment.sdk.core.data.OrderInfo
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.PaymentPollingResult
import com.yandex.payment.sdk.core.data.PaymentToken
import com.yandex.payment.sdk.core.impl.PaymentApiImpl
import com.yandex.payment.sdk.ui.cardOf
import com.yandex.payment.sdk.ui.end
import com.yandex.payment.sdk.ui.form
import unnamed.CardAddResult
import unnamed.PaymentApi
import unnamed.ResultCallback

class PaymentActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api = a.of(this).api()
        when (intent.getStringExtra("mode")) {
            "bind_card" -> form("Card number and expiry (MM/YY)") { text, status ->
                val (number, expiry) = cardOf(text)
                api.cardBinding.addCard(number, expiry, object : ResultCallback<CardAddResult, PaymentKitError> {
                    override fun onSuccess(value: CardAddResult) = end(RESULT_OK, Intent().putExtra("DATA", value.card))

                    override fun onFailure(error: PaymentKitError) {
                        status.text = error.message
                    }
                })
            }
            "pay" -> {
                val token = intent.getStringExtra("token")!!
                api.pay(PaymentToken(token), OrderInfo(token), false, object : ResultCallback<PaymentApi.PaymentProcessor, PaymentKitError> {
                    override fun onSuccess(value: PaymentApi.PaymentProcessor) =
                        pay(value, intent.getSerializableExtra("method") as PaymentMethod?, token)

                    override fun onFailure(error: PaymentKitError) = unpaid(error)
                })
            }
            else -> end(RESULT_CANCELED, null)
        }
    }

    private fun pay(processor: PaymentApi.PaymentProcessor, method: PaymentMethod?, token: String) {
        val completion = object : ResultCallback<PaymentPollingResult, PaymentKitError> {
            override fun onSuccess(value: PaymentPollingResult) = end(RESULT_OK, null)

            override fun onFailure(error: PaymentKitError) = unpaid(error)
        }
        if (method == PaymentMethod.NewCard) form("Card number and expiry (MM/YY)") { text, status ->
            val (number, expiry) = cardOf(text)
            PaymentApiImpl.cardError(number, expiry)?.let { status.text = it.message } ?: BindPollingCallback(processor).pay(completion)
        } else processor.payWithMethod(method ?: processor.paymentMethods.firstOrNull() ?: PaymentMethod.NewCard, token, completion)
    }

    private fun unpaid(error: PaymentKitError) = end(RESULT_CANCELED, Intent().putExtra("ERROR", error as Parcelable))
}
