// Stand-in for the chat SDK's starred messages screen (the rest of the maker's library): its brick and UI, which hold
// what their factories are given (the starred messages are the server's, which can't be had).
package com.yandex.messaging.ui.starred

class StarredListBrick(vararg val given: Any?)

class StarredListUi(vararg val given: Any?)
