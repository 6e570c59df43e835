// Stand-in for the sign-in library's component of the process (a sign-in service is not rebuilt
// here): what its parts are handed.
package com.yandex.passport.internal.di.component

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.report.reporters.AccountDeleteForeverReporter
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityComponent
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityModule
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.report.reporters.MessageReporter
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManagerInterface
import com.yandex.passport.internal.sloth.performers.webcard.WebCardEventSender
import com.yandex.passport.sloth.dependencies.Dependencies
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration

internal interface PassportProcessGlobalComponent {
    val applicationContext: Context
    val coroutineScopes: CoroutineScopes
    val coroutineDispatchers: CoroutineDispatchers
    val flagRepository: FlagRepository
    val accountsRetriever: ImmediateAccountsRetriever
    val properties: PassportProperties
    val webCardEventSender: WebCardEventSender
    val credentialManagerInterface: CredentialManagerInterface
    val credentialManagerReporter: MessageReporter
    val slothWebCardPerformConfiguration: Factory<SlothPerformConfiguration>
    val slothDependenciesFactory: Factory<Dependencies>

    fun getStatefulReporter(): DomikStatefulReporter
    fun getAccountDeleteForeverReporter(): AccountDeleteForeverReporter
    fun createDeleteForeverActivityComponent(module: DeleteForeverActivityModule): DeleteForeverActivityComponent

    fun interface Factory<T> {
        fun create(): T
    }
}
