// Stand-in for the chat SDK's AboutComponent (the rest of the maker's library): the about screen's scope, which gives
// its brick; its builder takes nothing.
package com.yandex.messaging.ui.about

interface AboutComponent {
    fun getBrick(): AboutAppBrick

    interface Builder {
        fun build(): AboutComponent
    }
}
