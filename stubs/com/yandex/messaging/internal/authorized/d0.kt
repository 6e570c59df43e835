// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): its
// authorized component under the obfuscated name d0; k() is its notification handler, whose o()
// keeps each notification bundle it is given.
package com.yandex.messaging.internal.authorized

import android.os.Bundle

class d0 {
    private val notifications = a()

    fun k() = notifications

    class a {
        val bundles = mutableListOf<Bundle>()

        fun o(bundle: Bundle) {
            bundles.add(bundle)
        }
    }
}
