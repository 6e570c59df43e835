// Stand-in for the chat SDK's AuthorizedActivityComponent (the rest of the maker's library): the sign-in activity's scope.
package com.yandex.messaging.ui.auth

interface AuthorizedActivityComponent {
    fun authorizedActivityBrick(): AuthorizedActivityBrick
}
