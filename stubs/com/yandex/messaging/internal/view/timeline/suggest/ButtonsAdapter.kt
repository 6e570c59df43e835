// Stand-in for the chat SDK's ButtonsAdapter (the maker's library): the suggest buttons it is
// given, one button view each, built anew on every change; a tap hands the button on.
package com.yandex.messaging.internal.view.timeline.suggest

import android.view.ViewGroup
import android.widget.Button
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.SuggestButton

class ButtonsAdapter(private val onClick: (SuggestButton) -> Unit) {
    private val buttons = MutableStateFlow<List<SuggestButton>>(emptyList())

    fun setButtons(items: List<SuggestButton>) {
        buttons.value = items
    }

    fun observeChanges(): Flow<List<SuggestButton>> = buttons

    fun createViews(parent: ViewGroup): List<Button> = buttons.value.map { item ->
        Button(parent.context).apply {
            text = item.text
            setOnClickListener { onClick(item) }
        }
    }
}
