// Stand-in for the chat SDK's MessageReplyHelper (the maker's library): the reply header of a
// row; keeps the row it is bound to (no header is drawn), its header colour the theme's default.
package com.yandex.messaging.internal.view.timeline

import android.view.View
import com.yandex.images.ImageManager
import unnamed.ExperimentConfig
import unnamed.FeatureProvider
import unnamed.MessageCursor

class MessageReplyHelper(
    private val itemView: View,
    repoContext: Any?,
    experimentConfig: ExperimentConfig,
    imageManagerProvider: FeatureProvider<ImageManager>,
    threadStorage: Any?,
    private val scrollTo: (Int) -> Unit,
) {
    var bound: MessageCursor? = null
        private set

    fun bind(data: MessageCursor) {
        bound = data
    }

    fun unbind() {
        bound = null
    }

    fun updateColors() {}

    fun headerColor(): Int = 0xFF000000.toInt()
}
