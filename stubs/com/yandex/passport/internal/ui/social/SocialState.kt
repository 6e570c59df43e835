// Stand-in for the sign-in library's social sign-in states (a sign-in service is not rebuilt here).
package com.yandex.passport.internal.ui.social

import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.ui.base.ShowActivityInfo

sealed class SocialState {
    object Idle : SocialState()
    object Cancelled : SocialState()
    object WebAm : SocialState()
    class ShowActivity(val info: ShowActivityInfo) : SocialState()
    class AccountReceived(val account: MasterAccount) : SocialState()
}
