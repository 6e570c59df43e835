// Stand-in for the chat SDK's DraftController (the rest of the maker's library): the chat's edit
// draft, kept in memory until cleared.
package unnamed

import com.yandex.messaging.internal.view.input.edit.EditMessageDraft

class DraftController {
    private var draft: EditMessageDraft? = null

    fun loadDraft(): EditMessageDraft? = draft

    fun saveDraft(draft: EditMessageDraft) {
        this.draft = draft
    }

    fun clearDraft() {
        draft = null
    }
}
