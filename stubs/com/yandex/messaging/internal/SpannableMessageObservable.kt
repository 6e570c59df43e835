// Stand-in for the chat SDK's SpannableMessageObservable (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal

@Suppress("unused")
class SpannableMessageObservable
