// Stand-in for the sign-in SDK's account uid (renamed p0; a sign-in service is not rebuilt here):
// an environment and a number; p0.o0.a(environment, value) makes one.
package com.yandex.passport.api

data class p0(val environment: PassportEnvironment, val value: Long) {
    companion object o0 {
        fun a(environment: PassportEnvironment, value: Long) = p0(environment, value)
    }
}
