// Stand-in for the maker's chat SDK (TranslationController): a type the chat scope (MessengerSdkComponent's ChatComponentImpl)
// holds a provider of; nothing of it is called.
package com.yandex.messaging.internal.translator

class TranslationController
