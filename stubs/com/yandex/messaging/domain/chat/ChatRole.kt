// Stand-in for the chat SDK's ChatRole (the rest of the maker's library): the role a participants' list shows.
package com.yandex.messaging.domain.chat

enum class ChatRole { Admin, Member }
