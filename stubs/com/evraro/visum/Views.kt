// Stand-in for the evraro visum view helpers (not on Maven Central): a click action on a view, a
// string resource as a text view's text.
package com.evraro.visum

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes

fun onClick(view: View, action: () -> Unit) = view.setOnClickListener { action() }

fun setTextResource(view: TextView, @StringRes id: Int) = view.setText(id)
