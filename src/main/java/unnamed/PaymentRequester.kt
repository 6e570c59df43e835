/*
 * Fetches order details or order status by id, delivering either OrderInfo or a PaymentKitError to
 * the receiver, and can be reset.
 */
package unnamed

import com.yandex.payment.sdk.core.data.OrderInfo
import com.yandex.payment.sdk.core.data.PaymentKitError

internal interface PaymentRequester {
    fun reset()

    fun fetchOrder(orderId: String, receiver: ResultListener<OrderInfo, PaymentKitError>)
    fun fetchStatus(orderId: String, receiver: ResultListener<OrderInfo, PaymentKitError>)
}
