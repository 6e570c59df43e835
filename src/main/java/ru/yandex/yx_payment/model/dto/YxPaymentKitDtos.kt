/*
 * The payment plugin's arguments as read from Dart's maps, and a payment method as Dart holds it.
 */
package ru.yandex.yx_payment.model.dto

import com.yandex.payment.sdk.core.data.PaymentToken

class YxPaymentKitConfiguration(val environment: String, val serviceToken: String, val oauthToken: String?)

/** A payment method: its type (card, sbpToken, newCard, sbp, cash) and, for a card, its details. */
class YxPaymentKitPayment(val type: String, val id: String?, val system: String?, val account: String?)

class YxPaymentKitArguments(val paymentToken: String, val paymentOption: YxPaymentKitPayment?)

class YxPaymentKitSelectAndPay(val paymentInfo: PaymentToken)

class YxPaymentKitContinuePayment(val paymentToken: String, val orderId: String)
