// Stand-in for the chat SDK's MessagingLinkParser (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package com.yandex.messaging.links

import unnamed.MessengerHosts

@Suppress("unused")
class MessagingLinkParser(
    private val messengerHosts: MessengerHosts,
)
