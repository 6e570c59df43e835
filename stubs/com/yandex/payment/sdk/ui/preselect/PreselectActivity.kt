// Stand-in for the payment SDK's method-choice screen (a billing service is not rebuilt here): it
// lists the payer's methods (the cards bound) and the user types the id of one. Choosing a method
// gives it back; in select-and-pay the choice is announced as preselected and the payment then
// ends unpaid. Going on with an order ends at once.
package com.yandex.payment.sdk.ui.preselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.yandex.payment.sdk.a
import com.yandex.payment.sdk.core.data.OrderInfo
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.PaymentPollingResult
import com.yandex.payment.sdk.core.data.PaymentToken
import com.yandex.payment.sdk.ui.end
import com.yandex.payment.sdk.ui.form
import unnamed.PaymentApi
import unnamed.ResultCallback
import unnamed.a3b
import unnamed.fyc

class PreselectActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val kit = a.of(this)
        val mode = intent.getStringExtra("mode")
        if (mode != "select_method" && mode != "select_and_pay") return end(RESULT_CANCELED, null)
        val methods = (kit.b() as? fyc.b)?.a().orEmpty().filterIsInstance<PaymentMethod.Card>()
        form(methods.joinToString("\n", postfix = "\nThe method's id") { "${it.id} ${it.system} ${it.account}" }) { text, status ->
            val method = methods.firstOrNull { it.id == text.trim() } ?: return@form run { status.text = "No method $text" }
            if (mode == "select_method") return@form end(RESULT_OK, Intent().putExtra("DATA", method as PaymentMethod))
            a3b.b.c().emit(method)
            val token = intent.getStringExtra("token")!!
            kit.api().pay(PaymentToken(token), OrderInfo(token), false, object : ResultCallback<PaymentApi.PaymentProcessor, PaymentKitError> {
                override fun onSuccess(value: PaymentApi.PaymentProcessor) = value.payWithMethod(method, token, object : ResultCallback<PaymentPollingResult, PaymentKitError> {
                    override fun onSuccess(value: PaymentPollingResult) = end(RESULT_OK, null)

                    override fun onFailure(error: PaymentKitError) = unpaid(error)
                })

                override fun onFailure(error: PaymentKitError) = unpaid(error)
            })
        }
    }

    private fun unpaid(error: PaymentKitError) = end(RESULT_CANCELED, Intent().putExtra("ERROR", error as Parcelable))
}
