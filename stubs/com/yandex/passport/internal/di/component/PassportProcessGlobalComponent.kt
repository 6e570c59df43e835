// Stand-in for the sign-in library's component of the process (a sign-in service is not rebuilt
// here): what its parts are handed.
package com.yandex.passport.internal.di.component

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.PassportProperties

interface PassportProcessGlobalComponent {
    val applicationContext: Context
    val coroutineScopes: CoroutineScopes
    val coroutineDispatchers: CoroutineDispatchers
    val flagRepository: FlagRepository
    val accountsRetriever: ImmediateAccountsRetriever
    val properties: PassportProperties
}
