/*
 * Payment screen view that combines the base, error, card and progress views, and adds display of
 * a PaymentKitError and a bound card.
 */
package unnamed

import com.yandex.payment.sdk.core.data.BoundCard
import com.yandex.payment.sdk.core.data.PaymentKitError

internal interface PaymentScreenView : BaseView, ErrorView, CardsView, ProgressView {
    fun showError(error: PaymentKitError)

    fun showCard(boundCard: BoundCard)
}
