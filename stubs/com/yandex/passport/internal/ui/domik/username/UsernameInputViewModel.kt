// Stand-in for the sign-in library's name entry view model (a sign-in service is not rebuilt here):
// keeps the names sent for the account, or that the account was missing.
package com.yandex.passport.internal.ui.domik.username

import com.yandex.passport.internal.account.MasterAccount

class UsernameInputViewModel {
    val updates = mutableListOf<String>()

    fun updateUserInfo(firstName: String, lastName: String, masterAccount: MasterAccount, trackId: String?) {
        updates += "$firstName $lastName for ${masterAccount.uid.serialize()} on track $trackId"
    }

    fun onMasterAccountMissing() {
        updates += "no account"
    }
}
