/*
 * Helpers for the payment UI: casting PaymentApi to its internal type, mapping card input mode to
 * a scenario, showing and hiding the soft keyboard, reading theme attributes, and reporting view
 * visibility changes.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import com.yandex.payment.sdk.ui.CardInputMode
import com.yandex.xplat.payment.sdk.Scenario

/**
 * Throws RuntimeException when the given PaymentApi is not an InternalPaymentApi.
 */
internal fun PaymentApi.asPaymentApi(): InternalPaymentApi =
    this as? InternalPaymentApi ?: throw RuntimeException("Incorrect PaymentApi provided")

internal fun CardInputMode.toScenario(): Scenario = when (this) {
    CardInputMode.PayAndBind -> Scenario.NEW_CARD_PAY
    CardInputMode.BindOnly -> Scenario.CARD_BIND
}

internal fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Returns null when the theme does not have the attribute. Passing true makes resolveAttribute
 * follow references to the final value.
 */
internal fun Resources.Theme.resolveAttribute(@AttrRes attrId: Int): TypedValue? {
    val typedValue = TypedValue()
    if (!resolveAttribute(attrId, typedValue, true)) return null

    return typedValue
}

internal fun Resources.Theme.resolveResourceId(@AttrRes attrId: Int, @AnyRes defResourceId: Int = 0): Int {
    val resolved = resolveAttribute(attrId) ?: return defResourceId
    return resolved.resourceId
}

/**
 * Unlike the other theme readers, a missing color throws instead of falling back to a default.
 */
internal fun Resources.Theme.resolveColor(@AttrRes attrId: Int): Int {
    val resolved = resolveAttribute(attrId) ?: throw RuntimeException("Theme does not contains all required colors")
    return resolved.data
}

internal fun Resources.Theme.resolveBoolean(@AttrRes attrId: Int, defValue: Boolean = false): Boolean {
    val resolved = resolveAttribute(attrId) ?: return defValue
    // A true boolean attribute resolves to non-zero data.
    return resolved.data != 0
}

internal fun focusAndShowKeyboard(view: View) {
    view.requestFocus()
    // Posting delays showSoftInput until the view's queue has handled the focus request.
    view.post { showKeyboard(view) }
}

private fun showKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun View.visibilityChanged(action: View.() -> Unit) {
    // The check runs on every global layout pass, not only when visibility changes.
    viewTreeObserver.addOnGlobalLayoutListener { notifyVisibilityChanged(action) }
}

/**
 * Requires the view's parent to be a ViewGroup. The action runs only when either value changes:
 * for example, (VISIBLE, GONE) becoming (VISIBLE, VISIBLE) fires once. A missing tag, or one that
 * is not a Pair, counts as a change.
 */
private fun View.notifyVisibilityChanged(action: View.() -> Unit) {
    val visibility = getVisibility()
    val parentVisibility = getParent().let { it as ViewGroup }.visibility
    // The tag keeps the last seen (visibility, parent visibility) pair.
    val tag = getTag() as? Pair<Int?, Int?>?
    val (previousVisibility, previousParentVisibility) = tag ?: (null to null)
    if (previousVisibility != visibility || previousParentVisibility != parentVisibility) {
        setTag(visibility to parentVisibility)
        action()
    }
}
