// Stand-in for the chat SDK's ChatScreenAnchor (the rest of the maker's library): which screen opened a chat.
package com.yandex.messaging.metrica

enum class ChatScreenAnchor { ChatList }
