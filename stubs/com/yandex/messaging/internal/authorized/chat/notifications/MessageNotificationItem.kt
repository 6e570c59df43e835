// Stand-in for the maker's chat SDK (MessageNotificationItem): its Builder is what the chat scope (MessengerSdkComponent's
// ChatComponentImpl, .20's initialize) makes for the chat's notification messages; it keeps what it is given.
package com.yandex.messaging.internal.authorized.chat.notifications

class MessageNotificationItem {
    class Builder(vararg val given: Any?)
}
