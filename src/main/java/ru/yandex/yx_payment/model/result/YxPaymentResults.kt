/*
 * The payment plugin's results: how a screen ended, with its error and what it gave back.
 */
package ru.yandex.yx_payment.model.result

import com.yandex.payment.sdk.core.data.PaymentKitError
import ru.yandex.yx_payment.model.dto.YxPaymentKitPayment

enum class YxStatusResult(val value: String) { Success("success"), Failure("failure"), Cancel("cancel") }

class PaymentMethodsResult(val paymentMethods: List<YxPaymentKitPayment>?, val error: PaymentKitError?)

class YxPaymentResult(val operationStatus: YxStatusResult, val error: PaymentKitError?, val bankId: String?)

class YxPaymentKitResult(val operationStatus: YxStatusResult, val error: PaymentKitError?)

class YxSelectMethodResult(
    val operationStatus: YxStatusResult,
    val error: PaymentKitError? = null,
    val paymentMethod: YxPaymentKitPayment? = null,
)

class YxBindCardResult(val boundCard: String?, val operationStatus: YxStatusResult, val error: PaymentKitError?)
