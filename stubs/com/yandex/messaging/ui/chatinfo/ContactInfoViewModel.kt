// Stand-in for the chat SDK's ContactInfoViewModel (the rest of the maker's library): the contact screen's model;
// the user's data comes from the server (which can't be had): it tells the bound view what it is given, and keeps
// the actions the screen asked for, in order.
package com.yandex.messaging.ui.chatinfo

import android.view.View
import com.yandex.messaging.core.net.entities.UserGap
import com.yandex.messaging.internal.ChatInfo
import kotlinx.coroutines.CoroutineScope
import unnamed.UserInfo

class ContactInfoViewModel {
    interface ContactInfoView {
        fun showContactId(contactId: Long)

        fun showUser(user: UserInfo, self: Boolean)

        fun showGaps(gaps: MutableList<UserGap>)

        fun showCallAvailability(enabled: Boolean)

        fun showChatInfo(chatInfo: ChatInfo)
    }

    var view: ContactInfoView? = null
        private set
    var userId: String? = null
        private set
    val actions = mutableListOf<String>()

    fun bindView(scope: CoroutineScope, view: ContactInfoView, userId: String) {
        this.view = view
        this.userId = userId
    }

    fun clearBinding() {
        view = null
    }

    fun releaseUserScope() {
        userId = null
    }

    fun openTimeline() { actions += "openTimeline" }
    fun editContact() { actions += "editContact" }
    fun setFavorite(favorite: Boolean) { actions += "setFavorite $favorite" }
    fun startAudioCall() { actions += "startAudioCall" }
    fun startVideoCall() { actions += "startVideoCall" }
    fun openAvatarPreview(avatar: View) { actions += "openAvatarPreview" }
    fun openForward(source: com.yandex.messaging.metrica.MessagingSource, chatId: String) { actions += "openForward $chatId" }
    fun openChat() { actions += "openChat" }
    fun blockUser() { actions += "blockUser" }
    fun openMedia() { actions += "openMedia" }
    fun openMembers() { actions += "openMembers" }
    fun openFiles() { actions += "openFiles" }
}
