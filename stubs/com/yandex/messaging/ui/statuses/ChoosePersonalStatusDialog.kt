// Stand-in for the chat SDK's ChoosePersonalStatusDialog (the rest of the maker's library): the status picker's sheet;
// its content (ChoosePersonalStatusBrick) waits in pending/, so showing it counts the times it was opened.
package com.yandex.messaging.ui.statuses

class ChoosePersonalStatusDialog {
    var shown = 0
        private set

    fun show() {
        shown++
    }
}
