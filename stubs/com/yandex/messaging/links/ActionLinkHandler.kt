// Stand-in for the chat SDK's ActionLinkHandler (the rest of the maker's library): handles the SDK's action links, made by the activity scope's
// graph; it keeps what it is given.
package com.yandex.messaging.links

@Suppress("unused")
class ActionLinkHandler(vararg val given: Any?)
