/*
 * Adapts SelectFragmentCallbacks to ContinuePaymentFragment's callback interface: r and s return
 * the two members of the holder pair, and every other method forwards its argument unchanged.
 */
package unnamed

import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.ui.common.SelectFragmentCallbacks
import com.yandex.payment.sdk.ui.payment.common.ContinuePaymentFragment

class PaymentCallbacksWrapper(
    private val callbacks: SelectFragmentCallbacks,
    private val holders: Pair<l2b, o3b>
) : ContinuePaymentFragment.a {

    override fun r() = holders.first

    override fun s() = holders.second

    override fun d() {
        callbacks.d()
    }

    override fun J(resId: Int) {
        callbacks.J(resId)
    }

    override fun e(url: String) {
        callbacks.e(url)
    }

    override fun I(error: PaymentKitError) {
        callbacks.I(error)
    }

    override fun k(cancelled: Boolean) {
        callbacks.k(cancelled)
    }

    override fun G(useGooglePay: Boolean) {
        callbacks.G(useGooglePay)
    }
}
