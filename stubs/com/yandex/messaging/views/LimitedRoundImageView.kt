// Stand-in for the chat SDK's LimitedRoundImageView (the maker's library): an image view; clearImage drops its image.
package com.yandex.messaging.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class LimitedRoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    fun clearImage() = setImageDrawable(null)
}
