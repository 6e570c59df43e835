// Stand-in for the sign-in library's clock (a sign-in service is not rebuilt here): now() is the
// system time.
package com.yandex.passport.common

import com.yandex.passport.common.time.CommonTime

open class Clock {
    open fun now() = CommonTime(millis = System.currentTimeMillis())
}
