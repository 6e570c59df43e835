// Stand-in for the chat SDK's ClientMessage (the rest of the maker's library): what the client posts; here, a status.
package com.yandex.messaging.core.net.entities.proto.message

class ClientMessage {
    @JvmField var userStatus: UserStatusMessage? = null
}
