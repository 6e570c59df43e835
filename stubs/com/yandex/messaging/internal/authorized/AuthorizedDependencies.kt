// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): the
// dependencies an authorized action gets once the user's component is attached (the API calls).
package com.yandex.messaging.internal.authorized

class AuthorizedDependencies {
    /** The user's info resolvers, as the user scope is given them; the full one defaults to the reduced. */
    var reducedResolver: UserInfoResolver? = null
    var fullResolver: UserInfoResolver? = null

    fun reducedUserInfoResolver() = reducedResolver!!
    fun userInfoResolver() = fullResolver ?: reducedUserInfoResolver()
    val apiCalls = com.yandex.messaging.internal.net.AuthorizedApiCalls()
    private val pinnedChats = PinnedChatsProvider()
    fun pinnedChatsProvider() = pinnedChats
}
