// Stand-in for the chat SDK's MessengerEnvironment (the rest of the maker's library): the messenger's server environments, and the message links and sharing each allows, and the host its handler names for it.
package com.yandex.messaging

enum class MessengerEnvironment {
    PRODUCTION, PRODUCTION_TEAM, ALPHA, TESTING, ALPHA_TEAM, TESTING_TEAM;

    /** The team environment's messages stay inside it: no text is shared out. */
    fun isTextSharingEnabled() = this != PRODUCTION_TEAM

    /** Where the user's website is edited (the profile web page is not known: a local link). */
    fun editUserWebsite() = "messenger://profile/website"

    /** Users are blocked and reported outside the team environment only. */
    fun supportsUserBlocking() = this != PRODUCTION_TEAM

    /** A message's link: "messenger://<chat's display name>/<other user or chat>/<timestamp>". */
    fun messageLink(displayName: String, otherUserName: String?, timestamp: Long) = "messenger://$displayName/${otherUserName.orEmpty()}/$timestamp"

    fun publicMessageLink(displayName: String, publicChatId: String, timestamp: Long) = messageLink(displayName, publicChatId, timestamp)

    fun hostFor(handler: unnamed.ReactionsHostHandler): String = handler.reactionsUrl(this)
}
