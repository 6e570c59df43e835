// Stand-in for the sign-in library's stored current account (a sign-in service is not rebuilt
// here): the current uid, forgotten when its account is removed.
package com.yandex.passport.internal.account

import com.yandex.passport.internal.entities.Uid

class CurrentAccountStorage {
    var currentUid: Uid? = null

    fun onAccountRemoved(uid: Uid) {
        if (currentUid == uid) currentUid = null
    }
}
