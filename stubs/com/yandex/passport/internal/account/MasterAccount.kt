// Stand-in for the sign-in library's stored account (a sign-in service is not rebuilt here): its
// uid and alias type (5 lite, 6 social), whether it is limited or restricted, and the account as
// the SDK hands it out; BundleSerializer keeps its uid and alias type in a Bundle.
package com.yandex.passport.internal.account

import android.os.Bundle
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Uid

interface MasterAccount {
    val uid: Uid
    val aliasType: Int
    val isLimited: Boolean get() = false
    val isRestricted: Boolean get() = false

    fun asPassportAccount() = PassportAccountImpl(uid)

    object BundleSerializer {
        fun toBundle(account: MasterAccount) = Bundle().apply {
            putInt("environment", account.uid.environment.id)
            putLong("uid", account.uid.value)
            putInt("alias_type", account.aliasType)
        }

        fun fromBundle(bundle: Bundle): MasterAccount = object : MasterAccount {
            override val uid = Uid(Environment.from(bundle.getInt("environment")), bundle.getLong("uid"))
            override val aliasType = bundle.getInt("alias_type")
        }
    }
}

class PassportAccountImpl(val uid: Uid)
