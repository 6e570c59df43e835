// Stand-in for androidx.core (core-ktx, an AAR): View.isVisible reads and sets VISIBLE/GONE.
@file:JvmName("ViewKt")
package androidx.core.view

import android.view.View

var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
