// Stand-in for the maker's payment SDK (com.yandex.payment.divkit, not served by any registry): the
// licence screen's view model, holding the use case and reporter it is given.
package com.yandex.payment.divkit.license

import androidx.lifecycle.ViewModel
import unnamed.FetchLicenseUseCase
import unnamed.PaymentEventReporter

class LicenseViewModel(val fetchLicenseUseCase: FetchLicenseUseCase, val eventReporter: PaymentEventReporter) : ViewModel()
