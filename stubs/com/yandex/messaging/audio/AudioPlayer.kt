// Stand-in for the chat SDK's AudioPlayer (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.audio

@Suppress("unused")
class AudioPlayer
