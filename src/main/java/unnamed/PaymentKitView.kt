/*
 * Contract between a payment screen's view and its controller. It exposes read-only state: the
 * screen state, the processing flag, payment methods, and the back, ready and selectable flags. It
 * also offers commands for the title, method selection, errors, messages, snackbars and progress,
 * plus access to fragments, the footer, the view model and the build config.
 */
package unnamed

import androidx.fragment.app.Fragment

import com.yandex.payment.common.data.TextRes
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig

internal interface PaymentKitView : BaseView {

    val screenState: PaymentKitScreenState

    val isProcessing: Boolean

    fun dismiss()

    fun setListener(listener: PaymentKitListener)

    fun setTitle(title: TextRes, subtitleRes: Int?, iconRes: Int?)

    fun selectPaymentMethod(paymentMethod: PaymentMethod)

    fun showError(error: PaymentKitError, errorCode: Int)

    fun showMessage(isError: Boolean, message: TextRes)

    /**
     * actionText defaults to null, so callers can show a snackbar with text only.
     */
    fun showSnackBar(text: String, actionText: String? = null)

    fun setProgressVisible(visible: Boolean)

    /**
     * Returns a nullable T, so callers must handle the case where no fragment of that class is
     * found.
     */
    fun <T> findFragment(fragment: Fragment, clazz: Class<T>): T?

    fun getFooterView(): FooterView

    fun getViewModel(): PaymentSettings2

    fun getBuildConfig(): LibraryBuildConfig

    val paymentMethods: List<PaymentMethod>

    val canGoBack: Boolean

    val isReady: Boolean

    val isSelectable: Boolean
}
