// Stand-in for the chat SDK's MainFragmentBrick (the rest of the maker's library): the main screen's brick, made by the main screen's scope;
// it keeps what it is given.
package com.yandex.messaging.ui.main

@Suppress("unused")
class MainFragmentBrick(vararg val given: Any?)
