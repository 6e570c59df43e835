// Stand-in for the maker's payment SDK's Google Pay parts (com.yandex.payment.sdk.core.impl.google,
// not served by any registry; Google Pay is a payment service that is not rebuilt): the
// availability checker and token provider hold what they are given.
package com.yandex.payment.sdk.core.impl.google

import android.content.Context
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig
import unnamed.PayBinding
import unnamed.PaymentContracts

class GooglePayWrapper

class GooglePaymentModel {
    class AvailabilityChecker(val context: Context, val libraryBuildConfig: LibraryBuildConfig)
}

class DefaultGooglePayTokenProvider(
    val googlePayWrapper: GooglePayWrapper,
    val payBinding: PayBinding,
    val availabilityChecker: GooglePaymentModel.AvailabilityChecker,
) : PaymentContracts.GooglePayTokenProvider
