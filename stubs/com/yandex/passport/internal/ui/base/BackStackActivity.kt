// Stand-in for the sign-in library's activity with its own fragment back stack (a sign-in service
// is not rebuilt here).
package com.yandex.passport.internal.ui.base

import android.app.Activity

open class BackStackActivity : Activity() {
    class FragmentBackStack {
        internal val entries = ArrayDeque<String>()

        fun size() = entries.size
    }

    val fragmentBackStack = FragmentBackStack()
}
