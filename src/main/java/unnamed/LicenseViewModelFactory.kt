/*
 * Creates only LicenseViewModel, injecting the license use case and the event reporter. Any other
 * requested class fails with IllegalStateException.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.yandex.payment.divkit.license.LicenseViewModel

class LicenseViewModelFactory(
    private val fetchLicenseUseCase: FetchLicenseUseCase,
    private val eventReporter: PaymentEventReporter,
) : ViewModelProvider.Factory {
    override fun <T : BaseViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return when (modelClass) {
            LicenseViewModel::class.java -> LicenseViewModel(
                fetchLicenseUseCase = fetchLicenseUseCase,
                eventReporter = eventReporter,
            ) as T

            else -> error("Unknown view model")
        }
    }
}
