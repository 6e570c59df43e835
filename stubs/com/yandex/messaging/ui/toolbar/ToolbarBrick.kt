// Stand-in for the chat SDK's toolbar bricks of the settings, chat info, contact info and starred screens (the rest of
// the maker's library): the toolbar's config, its back button, the toolbar brick (which holds the toolbar's views, made
// for the activity it is given) and the settings' plain toolbar; each holds what its factory is given.
package com.yandex.messaging.ui.toolbar

import unnamed.GivenValues

class ToolbarConfig(vararg val given: Any?)

class BaseBackButtonBrick(vararg val given: Any?)

class SimpleToolbarUi(vararg val given: Any?)

class ToolbarBrick(vararg val given: Any?) {
    val ui = ToolbarUi(GivenValues.activity(*given)!!)
}
