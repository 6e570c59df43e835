// Stand-in for the chat SDK's CallConfirmBrick (the rest of the maker's library): the screen that
// asks before a call (calls are off in this host).
package com.yandex.messaging.ui.calls

class CallConfirmBrick
