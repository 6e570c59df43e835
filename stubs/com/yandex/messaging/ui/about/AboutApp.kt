// Stand-in for the chat SDK's about screen (the rest of the maker's library): its view and brick, each keeping what
// its factory is given.
package com.yandex.messaging.ui.about

class AboutAppUi(vararg val given: Any?)

class AboutAppBrick(vararg val given: Any?)
