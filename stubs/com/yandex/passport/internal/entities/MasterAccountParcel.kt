// Stand-in for the sign-in library's parcelling of a stored account (a sign-in service is not
// rebuilt here): the environment id, the uid and the alias type.
package com.yandex.passport.internal.entities

import android.os.Parcel
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.MasterAccount

object MasterAccountParcel {
    fun write(account: MasterAccount, dest: Parcel, flags: Int) {
        dest.writeInt(account.uid.environment.id)
        dest.writeLong(account.uid.value)
        dest.writeInt(account.aliasType)
    }

    fun read(parcel: Parcel): MasterAccount {
        val uid = Uid(Environment.from(parcel.readInt()), parcel.readLong())
        val alias = parcel.readInt()
        return object : MasterAccount {
            override val uid = uid
            override val aliasType = alias
        }
    }
}
