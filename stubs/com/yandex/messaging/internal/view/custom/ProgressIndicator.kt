// Stand-in for the chat SDK's ProgressIndicator (the maker's library): a progress view; hide hides it.
package com.yandex.messaging.internal.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ProgressIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    fun hide() {
        visibility = GONE
    }
}
