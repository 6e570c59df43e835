// Stand-in for the sign-in library's account uid (a sign-in service is not rebuilt here);
// serialize() gives its environment id and number.
package com.yandex.passport.internal.entities

import com.yandex.passport.common.account.CommonUid
import com.yandex.passport.internal.Environment

data class Uid(val environment: Environment, val value: Long) : CommonUid {
    fun serialize() = "${environment.id}:$value"
}
