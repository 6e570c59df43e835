// Stand-in for the chat SDK's VoiceInputComponent (the rest of the maker's library): the voice input's scope under a
// chat screen's timeline, and its builder.
package com.yandex.messaging.sdk

interface VoiceInputComponent {
    interface Builder {
        fun build(): VoiceInputComponent
    }
}
