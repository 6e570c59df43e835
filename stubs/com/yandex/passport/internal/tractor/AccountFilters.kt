// Stand-in for the sign-in library's account filters of the app (a sign-in service is not rebuilt
// here).
package com.yandex.passport.internal.tractor

import com.yandex.passport.internal.properties.PassportProperties

class AccountFilters private constructor(val properties: PassportProperties) {
    companion object {
        fun create(passportProperties: PassportProperties) = AccountFilters(passportProperties)
    }
}
