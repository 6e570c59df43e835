// Stand-in for the chat SDK's SpannableMessageObservable (the rest of the maker's library): holds what it is built from.
package com.yandex.messaging.internal

@Suppress("unused", "CanBeParameter")
class SpannableMessageObservable(vararg val given: Any?) {
    class Options {
        companion object {
            fun defaults() = Options()
        }
    }

    /** Watches a text's mention spans for name changes; nothing renames users here. */
    fun observe(text: android.text.Editable, options: Options): unnamed.Disposable = unnamed.Disposable { }

    fun subscribe(text: android.text.Editable, options: Options): unnamed.Subscription = unnamed.Subscription { }
}
