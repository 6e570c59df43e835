// Stand-in for the chat SDK's ChatRightsFlag (the rest of the maker's library): a right by its bit in
// ChatInfo.rights, as ChatRights reads it.
package com.yandex.messaging.internal.storage.chats

import unnamed.ChatRights

enum class ChatRightsFlag(val bit: Int) {
    Write(ChatRights.WRITE),
    PinMessage(ChatRights.PIN),
    Leave(ChatRights.LEAVE),
    AddUsers(ChatRights.ADD_USERS),
    ChangeRole(ChatRights.CHANGE_ROLE),
}
