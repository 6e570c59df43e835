/*
 * Keeps the active profile, the one a logout of the host's account ends.
 */
package com.yandex.messaging.profile

import unnamed.AccountSource
import unnamed.CoroutineDispatchers

class ProfileLogoutController(
    @Suppress("unused") private val accountSource: AccountSource,
    @Suppress("unused") private val dispatchers: CoroutineDispatchers,
) {
    var profile: ProfileComponent? = null
        private set

    fun attachProfile(profile: ProfileComponent) {
        this.profile = profile
    }
}
