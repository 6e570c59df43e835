// Stand-in for the maker's chat SDK (ChatTimelineBridge): made by the chat scope (MessengerSdkComponent's ChatComponentImpl)
// for its chat; it keeps what it is given.
package com.yandex.messaging.internal.authorized.chat

class ChatTimelineBridge(vararg val given: Any?)
