package unnamed

import com.yandex.xplat.payment.sdk.PaymentSdkObject

/**
 *  Базовый тип для переопределения.
 */
open class PaymentSdkValue(val value: String): PaymentSdkObject() {
}
