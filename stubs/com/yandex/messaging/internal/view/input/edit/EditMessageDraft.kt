// Stand-in for the chat SDK's EditMessageDraft (the rest of the maker's library): the text of a
// message under edit and that message's timestamp.
package com.yandex.messaging.internal.view.input.edit

class EditMessageDraft {
    var messageTimestamp: Long = 0
    var text: String? = null
}
