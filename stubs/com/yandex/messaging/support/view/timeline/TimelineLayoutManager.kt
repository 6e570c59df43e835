// Stand-in for the chat SDK's TimelineLayoutManager (the maker's library): its listener of rows
// laid out on screen, under the obfuscated names the app calls (a, a(view)).
package com.yandex.messaging.support.view.timeline

import android.view.View

class TimelineLayoutManager {
    interface a {
        fun a(view: View)
    }
}
