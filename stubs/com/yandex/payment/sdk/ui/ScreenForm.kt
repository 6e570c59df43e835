// Stand-in for the payment SDK's screen layouts (the maker's library; a billing service is not
// rebuilt here): what a screen asks for, one field, one button and a line for its errors.
package com.yandex.payment.sdk.ui

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

internal fun Activity.form(prompt: String, onSubmit: (text: String, status: TextView) -> Unit) {
    val field = EditText(this)
    val status = TextView(this)
    val button = Button(this).apply { text = "OK" }
    button.setOnClickListener { onSubmit(field.text.toString(), status) }
    setContentView(LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(this@form).apply { text = prompt })
        addView(field)
        addView(button)
        addView(status)
    })
}

internal fun Activity.end(resultCode: Int, data: Intent?) {
    setResult(resultCode, data)
    finish()
}

/** "<number> <MM/YY>" as the user types it. */
internal fun cardOf(text: String): Pair<String, String> =
    text.trim().substringBeforeLast(' ', "").trim() to text.trim().substringAfterLast(' ')
