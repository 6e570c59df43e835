// Stand-in for the chat SDK's VideoPlayerController (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package com.yandex.messaging.video

@Suppress("unused")
class VideoPlayerController(
    private val videoComponentBuilder: VideoComponent.Builder,
)
