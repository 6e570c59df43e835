// Stand-in for the sign-in library's stored account (a sign-in service is not rebuilt here): its
// uid and alias type (5 lite, 6 social), whether it is limited or restricted, and the account as
// the SDK hands it out.
package com.yandex.passport.internal.account

import com.yandex.passport.internal.entities.Uid

interface MasterAccount {
    val uid: Uid
    val aliasType: Int
    val isLimited: Boolean get() = false
    val isRestricted: Boolean get() = false

    fun asPassportAccount() = PassportAccountImpl(uid)
}

class PassportAccountImpl(val uid: Uid)
