// Stand-in for the chat SDK's chat list call indication (the rest of the maker's library): its brick and timer; each holds what the graph gives it (calls stay off as the host sets them).
package com.yandex.messaging.ui.calls

class CallIndicationBrick(vararg val given: Any?)
class CallTimer(vararg val given: Any?)
