// Stand-ins for the maker's chat SDK (the rest of its library): what the chat scope (MessengerSdkComponent's
// ChatComponentImpl) makes per call for its chat (MessengerSdkComponent.21's and .17's accessors); each keeps what it
// is given.
package com.yandex.messaging.internal.authorized.chat

class InviteHashController(vararg val given: Any?)
class ChatNameResolver(vararg val given: Any?)
class ChatMembersReader(vararg val given: Any?)
