// Stand-in for the chat SDK's MessageTextTranslationHelper (the maker's library): a row's
// translation; nothing is translated here. Its Factory (made by the SDK's graph) holds what it is given.
package com.yandex.messaging.internal.view.timeline.translations

class MessageTextTranslationHelper {
    fun translatedText(): String? = null
    fun isTranslated() = false
    fun release() {}

    class Factory(vararg val given: Any?)
}
