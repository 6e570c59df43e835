/*
 * Exposes the current payment state and a processing flag as observable values.
 */
package unnamed

import com.yandex.xplat.payment.sdk.y

internal interface PaymentStatusSource {
    val paymentState: ObservableValue<y>
    val isProcessing: ObservableValue<Boolean>
}
