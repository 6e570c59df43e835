// Stand-in for the chat SDK's user picker behaviours (the rest of the maker's library): adding the picked users to the
// chat, or making them its admins; each holds what its factory is given.
package com.yandex.messaging.ui.selectusers.behaviour

class AddToChatBehaviour(vararg val given: Any?)

class AddAdminBehaviour(vararg val given: Any?)
