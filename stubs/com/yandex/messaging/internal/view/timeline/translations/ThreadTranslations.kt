// Stand-in for the chat SDK's message translation state and updater (the rest of the maker's library) of a chat opened
// from the thread list; each holds what it is given.
package com.yandex.messaging.internal.view.timeline.translations

class MessageTranslationsState(vararg val given: Any?)
class MessageTranslationUpdater(vararg val given: Any?)
