// Stand-in for the sign-in library's account deletion request (a sign-in service is not rebuilt
// here): the account to delete, kept in a Bundle.
package com.yandex.passport.internal.properties

import android.os.Bundle
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Uid

class DeleteAccountProperties(val uid: Uid) {
    fun toBundle() = Bundle().apply {
        putInt(KEY_ENVIRONMENT, uid.environment.id)
        putLong(KEY_UID, uid.value)
    }

    companion object {
        private const val KEY_ENVIRONMENT = "delete_account_environment"
        private const val KEY_UID = "delete_account_uid"

        fun from(bundle: Bundle) = DeleteAccountProperties(Uid(Environment.from(bundle.getInt(KEY_ENVIRONMENT)), bundle.getLong(KEY_UID)))
    }
}
