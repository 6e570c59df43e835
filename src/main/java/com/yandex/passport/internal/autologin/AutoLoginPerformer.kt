/*
 * Performs auto login as a method performer. It loads master accounts after bootstrap, narrows
 * them with the caller's filter, and hands the rest to AutoLoginUseCase along with the context
 * uid. Each outcome goes to AutoLoginReporter. perform wraps the blocking call in a Result, while
 * tryAutoLogin throws on failure.
 */
package com.yandex.passport.internal.autologin

import com.yandex.passport.api.exception.PassportAutoLoginImpossibleException
import com.yandex.passport.common.util.runBlocking
import com.yandex.passport.internal.account.PassportAccountImpl
import com.yandex.passport.internal.core.accounts.BootstrappedAccountsProvider
import com.yandex.passport.internal.methods.Method
import com.yandex.passport.internal.methods.performer.MethodPerformer
import com.yandex.passport.internal.methods.performer.error.PerformerErrorMapper
import com.yandex.passport.internal.properties.AutoLoginProperties
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.report.reporters.AutoLoginReporter
import com.yandex.passport.internal.tractor.AccountFilters

internal class AutoLoginPerformer(
    private val autoLoginUseCase: AutoLoginUseCase,
    private val accountsRetriever: BootstrappedAccountsProvider,
    private val autoLoginReporter: AutoLoginReporter,
    private val performerErrorMapper: PerformerErrorMapper,
    private val passportProperties: PassportProperties,
) : MethodPerformer<PassportAccountImpl, Method.AutoLoginMethod> {

    /**
     * Any exception from tryAutoLogin, including the mapped one, becomes a failed Result instead
     * of propagating to the caller.
     */
    override fun perform(method: Method.AutoLoginMethod): Result<PassportAccountImpl> {
        return runCatching {
            tryAutoLogin(method.properties)
        }
    }

    fun tryAutoLogin(properties: AutoLoginProperties): PassportAccountImpl {
        return runBlocking {
            // The filter receives the post-bootstrap master accounts together with AccountFilters
            // built from the passport properties.
            val accountsToAutoLogin =
                properties.filter.filterAccounts(
                    accountsRetriever.getAccountsAfterBootstrap().masterAccounts,
                    AccountFilters.create(passportProperties = passportProperties)
                )

            // An empty filtered list stops here, before the use case is asked to pick an account.
            if (accountsToAutoLogin.isEmpty()) {
                autoLoginReporter.reportNoAccounts()
                throw PassportAutoLoginImpossibleException("Accounts for auto login with provided filter not found")
            }

            autoLoginUseCase.execute(
                AutoLoginUseCase.AutoLoginParams(
                    contextUid = properties.uid,
                    allTeamMasterAccounts = accountsToAutoLogin,
                )
            )
        }.map { account ->
            // A missing account is reported and thrown as is, without going through the error mapper
            if (account == null) {
                val exception = PassportAutoLoginImpossibleException("Failed perform autologin: autologin in founded accounts is disabled or can't get token")
                autoLoginReporter.reportError(properties.uid, exception)
                throw exception
            }
            // Success is reported with both the requested context uid and the uid of the account
            // that was actually logged into.
            autoLoginReporter.reportSuccess(properties.uid, account.uid.value)
            account.asPassportAccount()
        }.recoverCatching { error ->
            val mappedError = performerErrorMapper.map(error)
            autoLoginReporter.reportError(properties.uid, error)
            throw mappedError
        }.getOrThrow()
    }
}
