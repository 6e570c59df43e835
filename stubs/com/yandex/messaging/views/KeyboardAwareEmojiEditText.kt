// Stand-in for the chat SDK's KeyboardAwareEmojiEditText (the rest of the maker's library): a text field that can bring up the keyboard.
package com.yandex.messaging.views

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

open class KeyboardAwareEmojiEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : EditText(context, attrs, defStyleAttr) {
    fun showKeyboard() {
        requestFocus()
        context.getSystemService(InputMethodManager::class.java)?.showSoftInput(this, 0)
    }
}
