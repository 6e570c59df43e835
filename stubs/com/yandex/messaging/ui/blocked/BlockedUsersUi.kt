// Stand-in for the chat SDK's BlockedUsersUi (the rest of the maker's library): the blocked users' screen's layout, made
// by its scope (MessengerSdkComponent's BlockedComponentImpl) over the activity and the toolbar; it holds what it is given.
package com.yandex.messaging.ui.blocked

class BlockedUsersUi(vararg val given: Any?)
