// Stand-in for the chat SDK's MessagingSource (the rest of the maker's library): where a screen's arguments came from.
package com.yandex.messaging.metrica

data class MessagingSource(val name: String)
