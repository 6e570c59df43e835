// Stand-in for the chat SDK's AppCompatEmojiTextView (the maker's library): a text view (emoji are plain text here).
package com.yandex.messaging.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class AppCompatEmojiTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
