/*
 * Changes the accounts on the device; removeAccount answers through its callback.
 */
package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.report.reporters.RevokePlace

interface AccountsUpdater {
    interface AccountsUpdaterCallback {
        fun onSuccess()
        fun onFailure(exception: Exception)
    }

    fun removeAccount(account: MasterAccount, callback: AccountsUpdaterCallback, ssoAnnouncingRequired: Boolean, revokePlace: RevokePlace)
}
