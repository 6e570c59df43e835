// Stand-in for the chat SDK's MessageTextTranslationHelper (the maker's library): a row's
// translation; nothing is translated here.
package com.yandex.messaging.internal.view.timeline.translations

class MessageTextTranslationHelper {
    fun translatedText(): String? = null
    fun isTranslated() = false
    fun release() {}
}
