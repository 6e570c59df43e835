/*
 * Declares what a payment screen offers to its controlling logic: enabled, initialized and
 * processing flags; status and error display; fragment management; intent handling; and access to
 * the session, requester, view model and settings. Most dependencies are nullable, so callers must
 * handle their absence.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import com.yandex.payment.common.data.TextRes
import com.yandex.payment.sdk.core.data.BoundSbpToken
import com.yandex.payment.sdk.core.data.PaymentKitError

internal interface PaymentView : BaseView, ErrorView {
    val isEnabled: Boolean
    val isInitialized: Boolean
    fun showStatus(switchProgress: Boolean, progressText: TextRes)
    val navigator: PaymentNavigator?
    val isProcessing: Boolean
    fun dismiss()
    fun onRetry()
    fun showError(error: PaymentKitError?)
    fun handleIntent(intent: Intent?): Boolean
    val paymentSession: PaymentSession?
    fun bindSbpToken(buttonId: Int, boundSbpToken: BoundSbpToken?)
    val paymentInfo: PaymentRequester?
    val paymentState: LogWriter?
    fun showFragment(fragment: Fragment?)
    /**
     * The fragment class passed in fixes the returned type T.
     */
    fun <T> findFragmentOf(anchor: Fragment, fragmentCLass: Class<T>): T
    val viewModel: PaymentApi?
    val settings: PaymentSettings2
}
