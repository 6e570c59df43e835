/*
 * Applies the most recently recorded insets later, unless insets were already delivered. It sets
 * the shared flag before calling the listener, so it fires at most once.
 */
package unnamed

import android.view.View
import kotlin.jvm.internal.Ref

internal class ApplyInsetsRunnable(
    private val notified: Ref.BooleanRef,
    private val listener: OnApplyInsetsListener,
    private val target: View,
    private val root: View
) : Runnable {

    override fun run() {
        val latest = ValueHolder.current
        if (!notified.element && latest != null) {
            notified.element = true
            // The initial state comes from root's holder, while the listener receives target. In
            // setupInsetsListener both are the same view.
            listener.onApplyInsets(target, latest, root.getInsetsHolder())
        }
    }
}
