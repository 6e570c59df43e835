// Stand-in for the chat SDK's chat list toolbar (the rest of the maker's library): its brick and layout; each holds what the graph gives it.
package com.yandex.messaging.ui.chatlist.toolbar

class ChatListToolbarBrick(vararg val given: Any?)
class ChatListToolbarUi(vararg val given: Any?)
