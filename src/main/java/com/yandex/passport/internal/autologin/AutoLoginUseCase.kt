/*
 * Picks the account to sign in automatically among those the filter left: the one of the uid the
 * app asked about, else the first; none when there is none.
 */
package com.yandex.passport.internal.autologin

import com.yandex.passport.api.PassportAutoLoginMode
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.entities.Uid

class AutoLoginUseCase {
    class AutoLoginParams(val contextUid: Uid?, val allTeamMasterAccounts: List<MasterAccount>) {
        /** A link's auto-login: no uid asked about, any of the accounts will do. */
        constructor(mode: PassportAutoLoginMode, accounts: List<MasterAccount>) : this(null, accounts)
    }

    suspend fun execute(params: AutoLoginParams): Result<MasterAccount?> = runCatching {
        params.allTeamMasterAccounts.firstOrNull { it.uid == params.contextUid } ?: params.allTeamMasterAccounts.firstOrNull()
    }
}
