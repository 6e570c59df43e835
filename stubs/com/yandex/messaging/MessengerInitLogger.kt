// Stand-in for the chat SDK's MessengerInitLogger (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging

@Suppress("unused")
class MessengerInitLogger
