// Stand-in for the chat SDK's BadgedFloatingActionButton (the rest of the maker's library): the timeline's round button, a plain image view here.
package com.yandex.messaging.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class BadgedFloatingActionButton(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
