// Stand-in for the sign-in library's environments and accounts snapshot (a sign-in service is not
// rebuilt here).
package com.yandex.passport.internal

import com.yandex.passport.internal.account.MasterAccount

class Environment(val id: Int)

class AccountsSnapshot(val masterAccounts: List<MasterAccount>)
