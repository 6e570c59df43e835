// Stand-in for the chat SDK's SpannableMessageObservable (the rest of the maker's library): holds what it is built from.
package com.yandex.messaging.internal

@Suppress("unused", "CanBeParameter")
class SpannableMessageObservable(vararg val given: Any?)
