// Stand-in for the maker's chat SDK (NameController): a type the chat scope (MessengerSdkComponent's ChatComponentImpl)
// holds a provider of and makes per call for its chat; it keeps what it is given.
package com.yandex.messaging.internal.authorized.chat

class NameController(vararg val given: Any?)
