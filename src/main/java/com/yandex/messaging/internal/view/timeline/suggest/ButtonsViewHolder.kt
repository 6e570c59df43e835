/*
 * Shows a message's suggest buttons in the timeline and keeps them in step with a ButtonsAdapter.
 * bind starts a main-thread coroutine that clears and refills the flexbox every time the adapter
 * reports a change. onDestroy cancels that coroutine, so updates stop when the holder is
 * destroyed.
 */
package com.yandex.messaging.internal.view.timeline.suggest

import com.google.android.flexbox.FlexboxLayout
import com.yandex.messaging.internal.view.timeline.TimelineViewHolder
import com.yandex.messaging.internal.view.timeline.ViewHolderDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ChatSearchLayout
import unnamed.ViewUtils.inflate

class ButtonsViewHolder(
    dependencies: ViewHolderDependencies
) : TimelineViewHolder(
    inflate(dependencies.context, layoutResId),
    dependencies
) {

    /**
     * The cast throws ClassCastException if the inflated root is not a FlexboxLayout.
     */
    private val buttonsLayout = containerView as FlexboxLayout

    /**
     * Set by bind and cancelled in onDestroy; while it is still null, the safe call skips the
     * cancel.
     */
    private var scope: CoroutineScope? = null

    override fun canHandle(): Boolean {
        // Always throws, so callers must never ask this holder whether it can handle an item.
        throw AbstractMethodError()
    }

    fun bind(buttonsAdapter: ButtonsAdapter) {
        // Main.immediate runs on the UI thread without re-dispatching when already there, and
        // SupervisorJob stops one failed child from cancelling the scope.
        scope?.cancel()
        scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob()).apply {
            launch {
                // Rebuild the button views every time the adapter reports a change.
                buttonsAdapter.observeChanges().collect {
                    // Clearing first stops buttons from the previous emission from piling up next
                    // to the new ones.
                    buttonsLayout.removeAllViews()
                    buttonsAdapter.createViews(buttonsLayout).forEach { button ->
                        buttonsLayout.addView(button)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        scope?.cancel()
        super.onDestroy()
    }

    companion object {
        @JvmField
        val layoutResId = ChatSearchLayout.chatItemSuggestButtons
    }
}
