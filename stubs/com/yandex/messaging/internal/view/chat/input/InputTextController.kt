// Stand-in for the chat SDK's input text controller (the maker's library): the input's text and
// cursor as set; listeners hear each change; a mention replaces the given range with "@<user id> ".
// Over an edit text, the text is the field's: what is typed there is heard while attached; the
// mentions are the inserted users still named in the text; a span from the selection menu marks
// its range with the item's id.
package com.yandex.messaging.internal.view.chat.input

import android.text.Annotation
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.widget.EditText

class InputTextController() {
    fun interface Listener {
        fun onTextChanged(text: String, cursor: Int)
    }

    private val listeners = mutableListOf<Listener>()
    private var editText: EditText? = null
    private var attached = true
    private var setting = false
    private var plain = ""
    private val mentioned = linkedSetOf<String>()

    constructor(editText: EditText, @Suppress("UNUSED_PARAMETER") vararg formatting: Any?) : this() {
        this.editText = editText
        attached = false
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!setting && attached) notifyListeners(editText.selectionEnd)
            }
        })
    }

    val text: String
        get() = editText?.text?.toString() ?: plain

    fun text(): String = text

    fun rawText(): CharSequence = editText?.text ?: plain

    fun addListener(listener: Listener) {
        listeners += listener
    }

    fun setText(text: String, cursor: Int = text.length) {
        val field = editText
        if (field == null) {
            plain = text
        } else {
            setting = true
            field.setText(text)
            field.setSelection(cursor)
            setting = false
        }
        notifyListeners(cursor)
    }

    private fun notifyListeners(cursor: Int) {
        val current = text
        listeners.toList().forEach { it.onTextChanged(current, cursor) }
    }

    fun insertMention(start: Int, end: Int, userId: String) {
        val mention = "@$userId "
        mentioned += userId
        setText(text.replaceRange(start, end, mention), start + mention.length)
    }

    fun mentions(): List<String> = mentioned.filter { "@$it" in text }

    fun attach() {
        attached = true
    }

    fun detach() {
        attached = false
    }

    fun reset() {
        mentioned.clear()
        setText("", 0)
    }

    fun applySpan(start: Int, end: Int, id: Int) {
        editText?.text?.setSpan(Annotation("span", id.toString()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
