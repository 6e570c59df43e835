// Stand-in for the chat SDK's ChatListLoader (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.ui.chatlist

@Suppress("unused")
class ChatListLoader
