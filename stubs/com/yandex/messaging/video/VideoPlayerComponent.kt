// Stand-in for the chat SDK's VideoPlayerComponent (the rest of the maker's library): a video player's scope, as its
// builder (MessengerSdkComponent.21's VideoPlayerComponentBuilder) makes it.
package com.yandex.messaging.video

interface VideoPlayerComponent {
    interface Builder {
        fun build(): VideoPlayerComponent
    }
}
