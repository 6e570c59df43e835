/*
 * Decides whether a signed-in account must go through the social registration screens, based on
 * the account's alias type, the login filter, two feature flags and the web properties.
 * needsSocialRegistration is the entry point and returns true when either the social check or the
 * lite check passes.
 */
package com.yandex.passport.internal.ui.domik.social

import android.app.Activity
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.flags.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.base.BackStackActivity

internal object SocialRegistrationHelper {

    /**
     * The cast is unchecked, so passing any activity that is not a BackStackActivity throws
     * ClassCastException.
     */
    fun getBackStackCount(activity: Activity): Int = (activity as BackStackActivity).fragmentBackStack.size()

    @Suppress("DEPRECATION")
    fun needsSocialRegistration(
        loginProperties: LoginProperties,
        flagRepository: FlagRepository,
        masterAccount: MasterAccount
    ): Boolean =
        isSocialRegistrationNeeded(loginProperties, flagRepository, masterAccount)
            || isLiteAccount(loginProperties, masterAccount)

    fun isPartnerAuthEnabled(loginProperties: LoginProperties): Boolean =
        loginProperties.visualProperties.isPartnerAuthEnabled

    @Suppress("DEPRECATION")
    fun isSocialRegistrationNeeded(
        loginProperties: LoginProperties,
        flagRepository: FlagRepository,
        masterAccount: MasterAccount
    ): Boolean {
        // 6 is the alias type of a social account
        val isSocial = masterAccount.aliasType == 6
        val allowSocial = loginProperties.filter.includes(PassportAccountType.SOCIAL)
        val androidSocialRegEnabled = flagRepository[FeatureFlags.socialRegistration]
        val socialSubsidySet = loginProperties.webAmProperties?.ignoreSocialRegistration
            ?: false
        val slothForcedEnabled = flagRepository[FeatureFlags.slothLoginUpgrade]

        // Either the ignore flag or the sloth upgrade flag vetoes registration outright;
        // otherwise, for a social alias, a filter without SOCIAL gives true whatever the flag
        // says, while a filter with SOCIAL gives true only if the socialRegistration flag is on.
        return !socialSubsidySet && !slothForcedEnabled && isSocial &&
            (!allowSocial || androidSocialRegEnabled)
    }

    /**
     * A lite account needs registration only when the filter does not accept lite accounts.
     */
    @Suppress("DEPRECATION")
    private fun isLiteAccount(
        loginProperties: LoginProperties,
        masterAccount: MasterAccount
    ): Boolean =
        // 5 is the alias type of a lite account
        masterAccount.aliasType == 5 && !loginProperties.filter.includes(PassportAccountType.LITE)
}
