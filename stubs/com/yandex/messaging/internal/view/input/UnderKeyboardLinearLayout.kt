// Stand-in for the chat SDK's UnderKeyboardLinearLayout (the rest of the maker's library): a panel
// shown in place of the keyboard; show and hide toggle it and tell the listener.
package com.yandex.messaging.internal.view.input

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class UnderKeyboardLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    interface VisibilityListener {
        fun onShown()

        fun onHidden()
    }

    /** The listener under the name the message editor gives it. */
    interface KeyboardVisibilityListener : VisibilityListener

    private var listener: VisibilityListener? = null
    private var onBack: (() -> Boolean)? = null
    private var preferences: SharedPreferences? = null

    fun setSharedPreferences(preferences: SharedPreferences) {
        this.preferences = preferences
    }

    fun setOnBackClickListener(onBack: () -> Boolean) {
        this.onBack = onBack
    }

    fun setVisibilityListener(listener: VisibilityListener) {
        this.listener = listener
    }

    fun show() {
        visibility = View.VISIBLE
        listener?.onShown()
    }

    fun hide() {
        visibility = View.GONE
        listener?.onHidden()
    }
}
