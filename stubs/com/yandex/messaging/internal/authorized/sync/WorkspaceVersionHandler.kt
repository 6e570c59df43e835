// Stand-in for the chat SDK's WorkspaceVersionHandler (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.authorized.sync

@Suppress("unused")
class WorkspaceVersionHandler(private vararg val given: Any?)
