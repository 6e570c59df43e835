// Stand-in for the sign-in library's first-start bootstrap (a sign-in service is not rebuilt here).
package com.yandex.passport.internal.helper

interface BootstrapHelper {
    fun performBootstrap()
}
