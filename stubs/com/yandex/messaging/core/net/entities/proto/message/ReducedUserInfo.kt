// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): a user's
// id and display name from a message.
package com.yandex.messaging.core.net.entities.proto.message

data class ReducedUserInfo(val guid: String, val displayName: String)
