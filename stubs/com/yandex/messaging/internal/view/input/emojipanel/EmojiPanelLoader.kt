// Stand-in for the chat SDK's EmojiPanelLoader and its factory (the rest of the maker's library): the emoji catalog's
// loader, which holds what its factory is given (the context).
package com.yandex.messaging.internal.view.input.emojipanel

import unnamed.GivenFactory

class EmojiPanelLoader(vararg val given: Any?)

class EmojiPanelLoaderFactory private constructor(given: Array<out Any?>) : GivenFactory<EmojiPanelLoader>(given, { EmojiPanelLoader(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = EmojiPanelLoaderFactory(given)
    }
}
