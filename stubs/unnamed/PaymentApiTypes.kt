// Stand-in for the payment SDK's API types (the maker's library; a billing service is not rebuilt
// here) that its payment API (unnamed.PaymentApi) names: the callback of its asynchronous calls,
// the future of its method list, the entities it lists, the component it takes its reporters from
// and the SDK's default reporters, which record nothing.
package unnamed

import com.yandex.payment.sdk.core.data.BoundCard
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.PaymentMethodsFilter

interface ResultCallback<T, E> {
    fun onSuccess(value: T)

    fun onFailure(error: E)
}

/** A value the SDK computes when asked: get() gives it or the error that took its place. */
class ResultFuture<T>(private val compute: () -> Outcome<T, PaymentKitError>) {
    fun get(): Outcome<T, PaymentKitError> = compute()
}

sealed class PaymentEntity {
    class Bound(val method: PaymentMethod) : PaymentEntity()

    class Bank(val id: String) : PaymentEntity()
}

interface GooglePayHandler

interface PaymentProcessorListener

/** A card added to the payer's cards. */
class CardAddResult(val card: BoundCard)

interface SbpBindingHandle

interface PaymentLogger

/** The SDK's own reporters are handed in through it. */
interface SdkComponent {
    val eventReporter: EventReporter?

    fun logger(): PaymentLogger?

    fun analytics(): AnalyticsTracker?
}

class DefaultEventSink

class AnalyticsContext

class DefaultAnalyticsTracker : AnalyticsTracker

object PaymentFilterUtils {
    fun adjust(filter: PaymentMethodsFilter, enableSberPay: Boolean): PaymentMethodsFilter = filter
}

/** What pays when a bind-and-pay payment is polled. */
interface PollingCallback {
    fun pay(completion: ResultCallback<com.yandex.payment.sdk.core.data.PaymentPollingResult, PaymentKitError>)
}
