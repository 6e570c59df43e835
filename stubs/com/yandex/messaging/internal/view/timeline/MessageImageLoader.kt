// Stand-in for the chat SDK's MessageImageLoader (the maker's library; images are not loaded
// here): keeps the loaded state and configuration it is given.
package com.yandex.messaging.internal.view.timeline

import com.yandex.images.ImageManager
import com.yandex.messaging.internal.view.custom.ProgressIndicator
import com.yandex.messaging.views.LimitedRoundImageView
import unnamed.AnalyticsReporter
import unnamed.ExperimentConfig

class MessageImageLoader(
    private val imageView: LimitedRoundImageView,
    private val progressIndicator: ProgressIndicator?,
    imageManager: ImageManager,
    analyticsReporter: AnalyticsReporter?,
    experimentConfig: ExperimentConfig,
    private val stopCurrentGif: () -> Boolean,
    gifLoadingStrategy: GifLoadingStrategy,
    gifCompressStrategy: GifCompressStrategy,
    isClickable: Boolean,
) {
    enum class GifLoadingStrategy { ONLY_TINY }
    enum class GifCompressStrategy { TIMELINE }
    class Configuration

    var isLoaded = false
        private set
    var configuration: Configuration? = null
        private set

    fun updateLoadedState(loaded: Boolean) {
        isLoaded = loaded
    }

    fun setConfiguration(configuration: Configuration) {
        this.configuration = configuration
    }

    fun cancel() {}
}
