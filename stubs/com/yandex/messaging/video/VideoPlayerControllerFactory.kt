// Stand-in for the chat SDK's VideoPlayerControllerFactory (the rest of the maker's library): a provider that makes VideoPlayerController from what the providers give.
package com.yandex.messaging.video

import dagger.internal.Provider

class VideoPlayerControllerFactory private constructor(
    private val a0: Provider<VideoComponent.Builder>,
) : Provider<VideoPlayerController> {
    override fun get(): VideoPlayerController = VideoPlayerController(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<VideoComponent.Builder>) = VideoPlayerControllerFactory(a0)
    }
}
