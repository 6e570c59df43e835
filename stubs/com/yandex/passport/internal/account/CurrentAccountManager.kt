// Stand-in for the sign-in library's current account (a sign-in service is not rebuilt here).
package com.yandex.passport.internal.account

class CurrentAccountManager(private val primary: () -> MasterAccount?) {
    fun getPrimaryAccount(): MasterAccount? = primary()
}
