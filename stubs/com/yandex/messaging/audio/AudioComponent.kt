// Stand-in for the chat SDK's AudioComponent (the rest of the maker's library): the audio player's scope, as its
// builder (MessengerSdkComponent.21's AudioComponentBuilder) makes it.
package com.yandex.messaging.audio

interface AudioComponent {
    interface Builder {
        fun build(): AudioComponent
    }
}
