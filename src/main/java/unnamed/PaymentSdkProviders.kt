/*
 * Builds the Google Pay pieces: an availability checker from context and build config, a pay
 * binding service, and a token provider that combines the wrapper, the binding and the checker.
 * The token provider takes both the binding and the checker, so those two must exist before it is
 * created.
 */
package unnamed

import android.content.Context
import com.yandex.payment.sdk.core.data.Merchant
import com.yandex.payment.sdk.core.data.Payer
import com.yandex.payment.sdk.core.impl.google.DefaultGooglePayTokenProvider
import com.yandex.payment.sdk.core.impl.google.GooglePayWrapper
import com.yandex.payment.sdk.core.impl.google.GooglePaymentModel
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig
import com.yandex.xplat.payment.sdk.DiehardBackendApi
import com.yandex.xplat.payment.sdk.PayBindingService

class PaymentSdkProviders {

    fun createAvailabilityChecker(
        context: Context,
        libraryBuildConfig: LibraryBuildConfig
    ): GooglePaymentModel.AvailabilityChecker = GooglePaymentModel.AvailabilityChecker(context, libraryBuildConfig)

    fun createGooglePayGateway(
        googlePayWrapper: GooglePayWrapper,
        payBinding: PayBinding,
        availabilityChecker: GooglePaymentModel.AvailabilityChecker
    ): PaymentContracts.GooglePayTokenProvider =
        DefaultGooglePayTokenProvider(googlePayWrapper, payBinding, availabilityChecker)

    fun createPayBinding(
        payer: Payer,
        merchant: Merchant,
        diehardBackendApi: DiehardBackendApi,
        regionId: Int,
        eventReporter: PaymentEventReporter
    ): PayBinding {
        // Payer and merchant are converted to their cross-platform forms first, while the backend
        // API, region id and reporter are passed through as given.
        return PayBindingService(
            payer = payer.toXplatPayer(),
            merchant = merchant.toXplatMerchant(),
            diehardApi = diehardBackendApi,
            regionId = regionId,
            eventReporter = eventReporter
        )
    }
}
