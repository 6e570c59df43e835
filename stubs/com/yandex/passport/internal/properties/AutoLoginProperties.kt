// Stand-in for the sign-in library's auto-login, app and account list properties (a sign-in service is not
// rebuilt here): the account kinds the auto-login accepts (alias type 5 is lite, 6 social, other
// portal) and the uid the app asks about.
package com.yandex.passport.internal.properties

import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.tractor.AccountFilters
import okhttp3.OkHttpClient

class AutoLoginProperties(val filter: Filter, val uid: Uid?) {
    class Filter(private val types: Set<PassportAccountType>) {
        fun filterAccounts(accounts: List<MasterAccount>, filters: AccountFilters): List<MasterAccount> = accounts.filter {
            when (it.aliasType) {
                5 -> PassportAccountType.LITE
                6 -> PassportAccountType.SOCIAL
                else -> PassportAccountType.PORTAL
            } in types
        }
    }
}

/** The app's settings of the library: the OkHttp client builder it gives, white-label or not. */
class PassportProperties(
    val httpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder(),
    val isWhiteLabel: Boolean = false,
)

/** A logout's settings: the account, white-label or not, whether this device may log it out. */
class LogoutProperties(val uid: Uid, val isWhiteLabel: Boolean, val canLogoutOnDevice: Boolean)

/** The account list screen's settings. */
class AccountListProperties(val listMode: String, val designMode: String, val isClosable: Boolean, val canAddAccount: Boolean)
