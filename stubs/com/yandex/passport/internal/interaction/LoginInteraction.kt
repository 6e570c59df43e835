// Stand-in for the sign-in library's login interaction (a sign-in service is not rebuilt here):
// given login properties, it hands the accounts after bootstrap to its callback.
package com.yandex.passport.internal.interaction

import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.core.accounts.BootstrappedAccountsProvider
import com.yandex.passport.internal.properties.LoginProperties

class LoginInteraction(
    private val accountsProvider: BootstrappedAccountsProvider,
    private val onAccounts: (AccountsSnapshot, List<MasterAccount>, LoginProperties) -> Unit,
) {
    fun updateProperties(properties: LoginProperties) {
        val snapshot = accountsProvider.getAccountsAfterBootstrap()
        onAccounts(snapshot, snapshot.masterAccounts, properties)
    }
}
