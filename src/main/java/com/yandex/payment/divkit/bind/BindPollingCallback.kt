/*
 * Supplies the payment step used during bind-and-pay polling: each request pays with a new card,
 * passing null as the second argument, and hands the polling result to completion.
 */
package com.yandex.payment.divkit.bind

import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.PaymentPollingResult
import unnamed.PaymentApi
import unnamed.ResultCallback
import unnamed.PollingCallback

internal class BindPollingCallback(private val paymentProcessor: PaymentApi.PaymentProcessor) : PollingCallback {

    override fun pay(completion: ResultCallback<PaymentPollingResult, PaymentKitError>) {
        paymentProcessor.payWithMethod(PaymentMethod.NewCard, null, completion)
    }
}
