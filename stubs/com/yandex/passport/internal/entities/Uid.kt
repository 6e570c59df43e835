// Stand-in for the sign-in library's account uid (a sign-in service is not rebuilt here).
package com.yandex.passport.internal.entities

import com.yandex.passport.internal.Environment

data class Uid(val environment: Environment, val value: Long)
