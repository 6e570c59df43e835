// Stand-in for the chat SDK's VideoComponent (the rest of the maker's library): the video player's scope.
package com.yandex.messaging.video

interface VideoComponent {
    interface Builder {
        fun build(): VideoComponent
    }
}
