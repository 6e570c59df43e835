// Stand-in for the chat SDK's EmojiLoaderFactory (the rest of the maker's library): a provider that makes the emoji
// loader from the providers it is given.
package com.yandex.messaging.internal.view.input.emojipanel

import dagger.internal.Provider

class EmojiLoaderFactory private constructor(private val given: Array<out Any?>) : Provider<EmojiLoader> {
    override fun get() = EmojiLoader(*given)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = EmojiLoaderFactory(given)
    }
}
