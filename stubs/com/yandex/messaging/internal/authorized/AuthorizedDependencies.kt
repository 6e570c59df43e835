// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): the
// dependencies an authorized action gets once the user's component is attached (the API calls, the
// user's status updater, the contacts remover); the built authorized scope is one of them.
package com.yandex.messaging.internal.authorized

import com.yandex.messaging.Cancelable
import com.yandex.messaging.contacts.sync.ContactsRemover
import unnamed.StatusData

open class AuthorizedDependencies {
    /** The user's info resolvers, as the user scope is given them; the full one defaults to the reduced. */
    var reducedResolver: UserInfoResolver? = null
    var fullResolver: UserInfoResolver? = null

    open fun reducedUserInfoResolver(): UserInfoResolver = reducedResolver!!
    fun userInfoResolver() = fullResolver ?: reducedUserInfoResolver()
    val apiCalls = com.yandex.messaging.internal.net.AuthorizedApiCalls()

    /** Where the user's status changes go. */
    fun interface StatusUpdater {
        fun updateStatus(statusData: StatusData, onComplete: (Boolean) -> Unit): Cancelable
    }

    open fun getStatusUpdater(): StatusUpdater = throw IllegalStateException("no authorized scope")

    open fun contactsRemover(): ContactsRemover = throw IllegalStateException("no authorized scope")

    fun getContactsRemover() = contactsRemover()
    private val pinnedChats = PinnedChatsProvider()
    fun pinnedChatsProvider() = pinnedChats
}
