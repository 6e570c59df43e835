// Stand-in for the sign-in library's opaque settings value (a sign-in service is not rebuilt here).
package com.yandex.passport.common.value

class CommonValue(val value: String)
