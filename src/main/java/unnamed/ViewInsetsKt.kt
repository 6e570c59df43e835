/*
 * Shifts views by the system-bar and keyboard insets, adding them to each view's initial margins
 * or padding. The initial values are kept in a ViewInitialState stored as a view tag.
 * setupInsetsListener attaches a dispatcher callback. If nothing has been dispatched by the time
 * it returns, it also schedules a one-shot fallback after layout that uses the last recorded
 * insets. A shared BooleanRef stops that fallback once a real dispatch has happened.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref

fun View.getInsetsHolder(): ViewInitialState = obtainInsetsHolder()

/**
 * Changes the bottom margin. An initial bottom margin of 8 plus a 48 px bottom inset gives 56.
 * Because the base is always the initial margin, repeated dispatches do not pile up.
 */
fun View.applyTopInsets() = setupInsetsListener { view, insets, initialState ->
    view.updateMarginsForInsets(
        bottomMargin = initialState.margins.bottom + insets.systemAndKeyboardInsets.bottom
    )
}


/**
 * Only the bottom padding is derived from the initial state. The left, top and right padding keep
 * the view's current values.
 */
fun View.applyBottomPadding() = setupInsetsListener { view, insets, initialState ->
    val paddingBottom = initialState.paddings.bottom + insets.systemAndKeyboardInsets.bottom
    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, paddingBottom)
}

/**
 * Changes the top margin: an initial top margin of 0 plus a 24 px top inset gives 24.
 */
fun View.applyBottomMargin() = setupInsetsListener { view, insets, initialState ->
    val topMargin = initialState.margins.top + insets.systemAndKeyboardInsets.top
    view.updateMarginsForInsets(
        topMargin = topMargin
    )
}

/**
 * Requests system bars and IME together, so a visible keyboard contributes to the bottom value.
 */
val WindowInsetsCompat.systemAndKeyboardInsets: Insets
    get() = getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())

val WindowInsetsCompat.systemInsets: Insets
    get() = getInsets(WindowInsetsCompat.Type.systemBars())

/**
 * Reuses the holder cached under the tag key, so a view's initial state is captured once, on first
 * use, and later calls share that object.
 */
private fun View.obtainInsetsHolder(): ViewInitialState {
    val key = (getTag(InsetsTags.holderKey) as? ViewInitialState)
    if (key != null) {
        return key
    } else {
        val holder = ViewInitialState(this)
        setTag(InsetsTags.holderKey, holder)
        return holder
    }
}

fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

/**
 * With applyIfInsetsAvailable set and insets already recorded, the listener also runs immediately,
 * before the dispatcher is attached.
 */
fun View.setupInsetsListener(
    applyIfInsetsAvailable: Boolean = false,
    onApplyInsetsListener: OnApplyInsetsListener
) {
    // Becomes true when the dispatcher delivers insets or the runnable applies them. Both fallback
    // paths check it, so they do nothing after a real dispatch.
    val notified = Ref.BooleanRef()
    // Snapshot taken now. notify falls back to it when the holder has nothing newer at dispatch
    // time.
    val latest = ValueHolder.current
    if (latest != null && applyIfInsetsAvailable) {
        onApplyInsetsListener.onApplyInsets(this, latest, obtainInsetsHolder())
    }

    InsetsDispatcher.instance.create()
        .onInsets { _, insets, initial -> insets.notify(initial, latest, onApplyInsetsListener, this, notified) }
        .attachTo(this)

    // Nothing was dispatched yet: apply the last known insets once the view is laid out
    if (!notified.element) {
        // An already laid-out view with no pending layout posts the fallback for the next
        // animation frame. Otherwise it waits for the next layout change.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            if (!notified.element) {
                postOnAnimation(ApplyInsetsRunnable(notified, onApplyInsetsListener, this, this))
            }
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so it schedules the fallback at most once
                    // no matter how many layouts follow.
                    v.removeOnLayoutChangeListener(this)
                    if (!notified.element) {
                        this@setupInsetsListener.postOnAnimation(
                            ApplyInsetsRunnable(
                                notified,
                                onApplyInsetsListener,
                                this@setupInsetsListener,
                                this@setupInsetsListener
                            )
                        )
                    }
                }
            })
        }
    }
}

// Uses the last known insets instead when these report no bottom system inset
private fun WindowInsetsCompat.notify(
    initialState: ViewInitialState,
    fallback: WindowInsetsCompat?,
    listener: OnApplyInsetsListener,
    root: View,
    notified: Ref.BooleanRef
) {
    // Set before the listener runs, so a pending ApplyInsetsRunnable sees it and skips.
    notified.element = true
    val latest = ValueHolder.current ?: fallback
    // If the dispatched insets have a bottom system inset of 0 while the holder has insets with
    // bottom 48, the listener receives the holder's insets instead.
    if (systemInsets.bottom == 0 && latest != null) {
        listener.onApplyInsets(root, latest, initialState)
        return
    }
    listener.onApplyInsets(root, this, initialState)
}

fun View.updateMarginsForInsets(
    topMargin: Int = Int.MAX_VALUE,
    bottomMargin: Int = Int.MAX_VALUE,
) {
    // Views whose layout params carry no margins are left untouched.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    var change = false
    // Int.MAX_VALUE means the side is not being changed. A value equal to the current margin is
    // also skipped, so no layout is requested needlessly.
    if (topMargin != Int.MAX_VALUE && params.topMargin != topMargin) {
        change = true
        params.topMargin = topMargin
    }
    if (bottomMargin != Int.MAX_VALUE && params.bottomMargin != bottomMargin) {
        change = true
        params.bottomMargin = bottomMargin
    }
    if (change) {
        // A view that is not yet laid out gets the layout request posted to its message queue
        // rather than issued directly.
        if (isLaidOut) {
            requestLayout()
        } else {
            post {
                requestLayout()
            }
        }
    }
}
