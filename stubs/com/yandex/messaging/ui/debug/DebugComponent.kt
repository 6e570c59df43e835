// Stand-in for the chat SDK's DebugComponent (the rest of the maker's library): the debug panel's scope, which gives
// its brick; its builder takes nothing.
package com.yandex.messaging.ui.debug

interface DebugComponent {
    fun getBrick(): unnamed.DebugPanelBrick

    interface Builder {
        fun build(): DebugComponent
    }
}

/** The debug panel's view, keeping what its factory is given. */
class DebugPanelUi(vararg val given: Any?)
