// Stand-in for the chat SDK's timeline translation store and translator view controller (the rest of the maker's
// library): each keeps the providers it is given.
package com.yandex.messaging.internal.view.timeline.translations

class MessageTranslationsStore(vararg val given: Any?)
class ChatTranslatorViewController(vararg val given: Any?)
