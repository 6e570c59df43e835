/*
 * Declares what a payment screen view must offer to the code that drives it, on top of BaseView
 * and ErrorView. It exposes read-only state: payment state, busy, loading, paying and new-card
 * flags, the pay button controller, the payment methods provider and the build config. Beside
 * these are commands for navigation, errors, titles, progress, fragments and SBP operations.
 * personalInfo is the one writable property. showSnackBar's action text defaults to null, so
 * callers may pass the text alone.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.yandex.payment.common.data.TextRes
import com.yandex.payment.common.sbp.SbpOperation
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.PersonalInfo
import com.yandex.payment.sdk.core.data.SbpChallengeInfo
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig
import com.yandex.xplat.payment.sdk.NewCard

interface PaymentView2 : BaseView, ErrorView {
    var personalInfo: PersonalInfo
    val isCardSaveEnabled: Boolean
    val uiStore: PaymentUiStore
    val buildConfig: LibraryBuildConfig
    val stateStore: PaymentApi
    val screen: PaymentScreen

    fun applyAction(action: PaymentApi.PaymentProcessor)

    fun openUrl(url: String)
    fun finish()

    fun showError(finishPayment: Boolean, errorMessage: TextRes)
    fun resetPaymentState()

    fun refresh()
    val payButton: PayButtonController
    val analytics: PaymentSettings2
    val state: PaymentApi.PaymentProcessor
    val paymentMethods: PaymentMethodsProvider
    val isNewCardFlow: Boolean
    val isBusy: Boolean
    val isEnabled: Boolean
    val isPaying: Boolean
    val isLoading: Boolean
    val newCard: NewCard

    fun clearError()
    fun setTitle(titleRes: Int, subtitleRes: Int?)

    fun showSnackBar(text: String, actionText: String? = null)
    fun pushFragment(fragment: Fragment, addToBackStack: Boolean)
    fun <T> findFragment(fragment: Fragment, clazz: Class<T>): T
    fun setProgressVisible(visible: Boolean)
    fun hideLoading()

    fun showSbpOperation(id: String?, operation: SbpOperation, startApp: Boolean, authToken: String)
    fun isSbpAvailable(): Boolean
    fun showSbpChallenge(sbpChallengeInfo: SbpChallengeInfo, sbpToken: PaymentMethod.SbpToken)

}
