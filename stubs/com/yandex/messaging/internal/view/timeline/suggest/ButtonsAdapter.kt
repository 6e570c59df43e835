// Stand-in for the chat SDK's ButtonsAdapter (the maker's library): the suggest buttons it is
// given (or those of the cursor's message), one button view each, built anew on every change; a
// tap hands the button on; its row is first in the timeline while it has buttons.
package com.yandex.messaging.internal.view.timeline.suggest

import android.view.ViewGroup
import android.widget.Button
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ChatTimelineViewHolderDependencies
import unnamed.MessageCursor
import unnamed.SuggestButton

class ButtonsAdapter(private val onClick: (SuggestButton) -> Unit) {
    private val buttons = MutableStateFlow<List<SuggestButton>>(emptyList())
    private var onChanged: (() -> Unit)? = null

    fun setButtons(items: List<SuggestButton>) {
        buttons.value = items
        onChanged?.invoke()
    }

    fun hasButtons() = buttons.value.isNotEmpty()

    fun getButtonsItemId(): Long = Long.MIN_VALUE

    fun buttonsInfo() = buttons.value.size

    fun setOnButtonsChangedListener(listener: () -> Unit) {
        onChanged = listener
    }

    /** The buttons of the cursor's message; true when they changed. */
    fun updateButtons(cursor: MessageCursor?, dependencies: ChatTimelineViewHolderDependencies): Boolean {
        val items = cursor?.suggestButtons().orEmpty()
        if (items == buttons.value) return false
        setButtons(items)
        return true
    }

    fun observeChanges(): Flow<List<SuggestButton>> = buttons

    fun createViews(parent: ViewGroup): List<Button> = buttons.value.map { item ->
        Button(parent.context).apply {
            text = item.text
            setOnClickListener { onClick(item) }
        }
    }
}
