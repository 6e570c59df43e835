// Stand-in for the sign-in library's preferences (a sign-in service is not rebuilt here): kept in
// memory; per account, whether it is enabled.
package com.yandex.passport.internal.storage

import com.yandex.passport.internal.entities.Uid

class PreferenceStorage {
    private val accounts = mutableMapOf<Uid, AccountPreferences>()

    var lastPushRegistrationVersion: String? = null

    class AccountPreferences {
        var isEnabled = true
            private set

        fun setEnabled(enabled: Boolean) {
            isEnabled = enabled
        }
    }

    fun forUid(uid: Uid): AccountPreferences = accounts.getOrPut(uid) { AccountPreferences() }
}
