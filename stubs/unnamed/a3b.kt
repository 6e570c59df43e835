// Stand-in for the payment SDK's global event sources (renamed a3b; a billing service is not
// rebuilt here): a3b.b.c() sends the methods the user preselects on the payment screens, a3b.b.f()
// the bank chosen for an SBP payment. Listeners subscribe and close their subscription.
package unnamed

import com.yandex.payment.sdk.core.data.PaymentMethod
import java.util.concurrent.CopyOnWriteArrayList

class a3b private constructor() {
    class Events<T> {
        private val listeners = CopyOnWriteArrayList<(T) -> Unit>()

        fun subscribe(listener: (T) -> Unit): AutoCloseable {
            listeners += listener
            return AutoCloseable { listeners -= listener }
        }

        fun emit(value: T) = listeners.forEach { it(value) }
    }

    object b {
        private val preselected = Events<PaymentMethod>()
        private val sbpBanks = Events<String>()

        fun c() = preselected

        fun f() = sbpBanks
    }
}
