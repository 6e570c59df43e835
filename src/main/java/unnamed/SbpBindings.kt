/*
 * The SBP payment screen's view bindings: each holds the root of its layout and the views that the
 * screen's containers use, in two forms (with a header, or with a close button).
 */
package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.payment.sdk.ui.view.HeaderView

/**
 * Holds only its root. The empty-loading state has no views that the screen reaches into.
 */
class SbpHeaderEmptyLoadingBinding(val root: LinearLayout)

class SbpCloseButtonEmptyLoadingBinding(val root: LinearLayout)

/**
 * The error state of the header form. It carries the title, description and image, plus two
 * actions: choosing another bank and retrying the open-bank step.
 */
class SbpHeaderErrorBinding(
    val root: ConstraintLayout,
    val errorTitle: TextView,
    val errorDescription: TextView,
    val errorImageView: ImageView,
    val errorChooseBankButton: TextView,
    val errorRetryOpenBankButton: TextView,
)

/**
 * Has the same views as SbpHeaderErrorBinding, but its root is a LinearLayout rather than a
 * ConstraintLayout.
 */
class SbpCloseButtonErrorBinding(
    val root: LinearLayout,
    val errorTitle: TextView,
    val errorDescription: TextView,
    val errorImageView: ImageView,
    val errorChooseBankButton: TextView,
    val errorRetryOpenBankButton: TextView,
)

/**
 * The loading state: a progress bar, the choose-bank and open-payment buttons, an info card and a
 * title.
 */
class SbpHeaderLoadingBinding(
    val root: ConstraintLayout,
    val progressBar: ProgressBar,
    val chooseBankButton: TextView,
    val openPaymentButton: TextView,
    val infoCard: TextView,
    val loadingTitle: TextView,
)

class SbpCloseButtonLoadingBinding(
    val root: LinearLayout,
    val progressBar: ProgressBar,
    val chooseBankButton: TextView,
    val openPaymentButton: TextView,
    val infoCard: TextView,
    val loadingTitle: TextView,
)

/**
 * Holds only its root, like the empty-loading bindings.
 */
class SbpHeaderChooseBankBinding(val root: LinearLayout)

class SbpCloseButtonChooseBankBinding(val root: LinearLayout)

/**
 * The top-level binding of the header form. Each state container is a nested binding, and the
 * screen switches between them.
 */
class SbpPaymentWithHeaderBinding(
    val root: LinearLayout,
    val headerView: HeaderView,
    val errorContainer: SbpHeaderErrorBinding,
    val loadingContainer: SbpHeaderLoadingBinding,
    val chooseBankContainer: SbpHeaderChooseBankBinding,
    val emptyLoadingContainer: SbpHeaderEmptyLoadingBinding,
)

/**
 * Matches SbpPaymentWithHeaderBinding, except that a close button takes the place of the
 * HeaderView and the nested bindings are the close-button variants.
 */
class SbpPaymentWithCloseButtonBinding(
    val root: LinearLayout,
    val closeButton: ImageView,
    val errorContainer: SbpCloseButtonErrorBinding,
    val loadingContainer: SbpCloseButtonLoadingBinding,
    val chooseBankContainer: SbpCloseButtonChooseBankBinding,
    val emptyLoadingContainer: SbpCloseButtonEmptyLoadingBinding,
)
