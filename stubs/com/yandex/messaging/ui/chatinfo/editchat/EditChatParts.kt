// Stand-in for the chat SDK's chat editing screen's parts (the rest of the maker's library): its UI, root brick,
// content brick, settings brick and call factory; each holds what its factory is given.
package com.yandex.messaging.ui.chatinfo.editchat

class EditChatUi(vararg val given: Any?)

class EditChatBrick(vararg val given: Any?)

class EditChatContentBrick(vararg val given: Any?)

class ChatSettingsBrick(vararg val given: Any?)

class EditChatCallFactory(vararg val given: Any?)
