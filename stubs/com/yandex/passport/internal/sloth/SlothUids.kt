// Stand-in for the sign-in library's uid conversion of the web flow (a sign-in service is not
// rebuilt here).
package com.yandex.passport.internal.sloth

import com.yandex.passport.common.account.CommonUid
import com.yandex.passport.internal.entities.Uid

fun toPassportUid(uid: CommonUid): Uid = uid as? Uid ?: throw IllegalArgumentException("Not a passport uid: $uid")

object SlothUidConverter {
    fun toPassportUid(uid: CommonUid): Uid = com.yandex.passport.internal.sloth.toPassportUid(uid)
}
