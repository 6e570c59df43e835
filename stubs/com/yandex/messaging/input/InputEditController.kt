// Stand-in for the chat SDK's InputEditController (the rest of the maker's library): whether a
// message of the chat is being edited in the input (from startEditing until stopEditing).
package com.yandex.messaging.input

class InputEditController {
    private var editing = false

    fun isEditing(): Boolean = editing

    fun startEditing() {
        editing = true
    }

    fun stopEditing() {
        editing = false
    }
}
