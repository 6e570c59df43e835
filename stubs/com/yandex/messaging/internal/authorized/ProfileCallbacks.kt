// Stand-in for the chat SDK's profile callbacks (the rest of the maker's library): the signed-in
// callbacks and the profile-removed dispatcher, types the profile module hands on.
package com.yandex.messaging.internal.authorized

import unnamed.AuthorizedCallbacks

class AuthorizedCallbacksImpl : AuthorizedCallbacks

class ProfileRemovedDispatcher
