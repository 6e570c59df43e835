// Stand-in for the chat SDK's user picker's parts (the rest of the maker's library): its toolbar, UI and view
// controller; each holds what its factory is given.
package com.yandex.messaging.ui.selectusers

class RequestUserForActionToolbarUi(vararg val given: Any?)

class RequestUserForActionUi(vararg val given: Any?)

class RequestUserForActionViewController(vararg val given: Any?)
