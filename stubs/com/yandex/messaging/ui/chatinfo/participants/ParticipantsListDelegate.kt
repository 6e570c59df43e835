// Stand-in for the chat SDK's ParticipantsListDelegate (the rest of the maker's library): what a participants list's
// rows do; it holds what its factory is given.
package com.yandex.messaging.ui.chatinfo.participants

class ParticipantsListDelegate(vararg val given: Any?)
