// Stand-in for the chat SDK's ChatRole (the rest of the maker's library): a member's role in a
// chat; stored roles are plain ints marked with ChatRoleType.
package com.yandex.messaging.core.net.entities.proto

enum class ChatRole {
    Member, Admin, Owner;

    @Retention(AnnotationRetention.SOURCE)
    annotation class ChatRoleType
}
