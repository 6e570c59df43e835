// Stand-in for the payment SDK's list result (renamed fyc; a billing service is not rebuilt
// here): fyc.b holds the methods, fyc.a the error.
package unnamed

import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentMethod

sealed class fyc {
    class a(private val error: PaymentKitError) : fyc() {
        fun a() = error
    }

    class b(private val methods: List<PaymentMethod>) : fyc() {
        fun a() = methods
    }
}
