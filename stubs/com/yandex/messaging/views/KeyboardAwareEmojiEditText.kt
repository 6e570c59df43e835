// Stand-in for the chat SDK's KeyboardAwareEmojiEditText (the rest of the maker's library): a text field that can bring up the keyboard.
package com.yandex.messaging.views

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class KeyboardAwareEmojiEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {
    fun showKeyboard() {
        requestFocus()
        context.getSystemService(InputMethodManager::class.java)?.showSoftInput(this, 0)
    }
}
