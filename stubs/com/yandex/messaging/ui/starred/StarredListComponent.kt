// Stand-in for the chat SDK's StarredListComponent (the rest of the maker's library): the starred list's scope, the
// component its StarredComponent builder makes; it gives the list's brick.
package com.yandex.messaging.ui.starred

interface StarredListComponent : StarredComponent {
    fun getStarredListBrick(): StarredListBrick
}
