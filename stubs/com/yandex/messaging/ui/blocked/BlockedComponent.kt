// Stand-in for the chat SDK's BlockedComponent (the rest of the maker's library): the blocked users' screen's scope as
// the activity scope names it (its builder takes nothing more); BlockedUsersComponent, the graph's pieces' name for the
// component it builds, gives the screen's brick.
package com.yandex.messaging.ui.blocked

import unnamed.BlockedUsersBrick

interface BlockedComponent {
    interface Builder {
        fun build(): BlockedComponent
    }
}

interface BlockedUsersComponent : BlockedComponent {
    fun getBrick(): BlockedUsersBrick
}
