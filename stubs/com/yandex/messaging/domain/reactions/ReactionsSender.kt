// Stand-in for the maker's chat SDK (ReactionsSender): a type the chat scope (MessengerSdkComponent's ChatComponentImpl)
// holds a provider of; nothing of it is called.
package com.yandex.messaging.domain.reactions

class ReactionsSender
