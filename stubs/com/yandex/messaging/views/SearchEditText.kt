// Stand-in for the chat SDK's SearchEditText (the rest of the maker's library): the search field, a plain edit text here.
package com.yandex.messaging.views

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

class SearchEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs)
