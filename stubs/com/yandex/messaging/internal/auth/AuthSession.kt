// Stand-in for the chat SDK's AuthSession (the rest of the maker's library): the profile's sign-in session.
// Sign-in is not rebuilt: the host's account counts as signed in once the host has given the SDK its token
// (its token source, from the plugin's init), the profile's id standing for the account's.
package com.yandex.messaging.internal.auth

import unnamed.Credentials
import unnamed.TokenSource

class AuthSession(private val tokenSource: TokenSource?, private val profileId: String?) {
    /** The signed-in account's credentials, or null while the host has given no token. */
    fun credentials(): Credentials? =
        tokenSource?.token?.takeIf { profileId != null }?.let { Credentials(profileId!!) }
}
