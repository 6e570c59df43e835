// Stand-in for the maker's chat SDK (ChatUnreadController): a type the chat scope (MessengerSdkComponent's ChatComponentImpl)
// holds a provider of; nothing of it is called.
package com.yandex.messaging.internal.authorized.chat

class ChatUnreadController
