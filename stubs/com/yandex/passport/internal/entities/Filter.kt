// Stand-in for the sign-in library's account filter (a sign-in service is not rebuilt here): the
// primary environment and the account kinds it lets through.
package com.yandex.passport.internal.entities

import com.yandex.passport.api.KPassportEnvironment
import com.yandex.passport.api.PassportAccountType

class Filter(val primaryEnvironment: KPassportEnvironment?, val accountTypes: Set<PassportAccountType>) {
    class Builder {
        private var environment: KPassportEnvironment? = null
        private val types = linkedSetOf<PassportAccountType>()

        fun from(filter: Filter?) = this
        fun setPrimaryEnvironment(environment: KPassportEnvironment) = apply { this.environment = environment }
        fun includeAccountType(type: PassportAccountType) = apply { types += type }
        fun build() = Filter(environment, types)
    }
}
