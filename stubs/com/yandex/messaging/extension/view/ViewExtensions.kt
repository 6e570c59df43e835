// Stand-in for the chat SDK's view extensions (the rest of the maker's library): hide the keyboard,
// tint a view's background with a colour from the theme, show or hide a view, set its background,
// keep a title's emoji span, style a row's view (nothing here).
package com.yandex.messaging.extension.view

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.hideKeyboard() {
    context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.tintBackground(attr: Int) {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    background?.colorFilter = PorterDuffColorFilter(value.data, PorterDuff.Mode.SRC_IN)
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setBackgroundRes(res: Int) = setBackgroundResource(res)

fun View.show() = setVisible(true)

fun View.hide() = setVisible(false)

/** The title's emoji span; the plain text view keeps it as its tag. */
fun android.widget.TextView.setTitleSpan(span: unnamed.EmojiDrawable?) {
    tag = span
}

/** The text, or the view gone when there is none; the margin is the top margin it keeps when shown. */
fun setTextOrGone(view: android.widget.TextView, text: CharSequence?, topMarginPx: Int) {
    view.text = text
    view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    (view.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.topMargin = topMarginPx
}

/** The drawable at the text's end (none when null). */
fun android.widget.TextView.setEndDrawable(drawable: android.graphics.drawable.Drawable?) {
    val d = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], drawable, d[3])
}

/** The SDK's styling of a list row's view; the stand-in has no theme to apply. */
fun View.setupView() = Unit
fun View.invisible() {
    visibility = View.INVISIBLE
}
