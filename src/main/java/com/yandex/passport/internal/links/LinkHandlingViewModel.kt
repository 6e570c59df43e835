/*
 * Turns the incoming deep link `cardUri` into a `LinkResult` event for the UI. `LoginInteraction`
 * calls back into `processDeepLink`, which matches the link path against `LinkMode` and picks the
 * target URI and the `BrowserName` query value. It then either sends a result at once or launches
 * a coroutine that may first resolve an account through autologin. Pay links must point at the pay
 * host, and in that path any exception is reported, not rethrown. `openInBrowser` later reads the
 * last sent result, and `onCleared` clears the pay session id stored in `commonParamsProvider`.
 */
package com.yandex.passport.internal.links

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.yandex.passport.api.PassportAutoLoginMode
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.autologin.AutoLoginUseCase
import com.yandex.passport.internal.core.accounts.BootstrappedAccountsProvider
import com.yandex.passport.internal.flags.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.interaction.LoginInteraction
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.CommonParamsProvider
import com.yandex.passport.internal.report.reporters.LinkHandlingReporter
import com.yandex.passport.internal.report.reporters.LinkHandlingReporter.UidFrom
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.browser.BrowserUtil
import com.yandex.passport.internal.ui.browser.BrowserUtil.SupportedBrowser
import com.yandex.passport.internal.ui.util.LiveEvent
import java.net.UnknownHostException
import kotlinx.coroutines.launch

internal class LinkHandlingViewModel(
    private val currentAccountManager: CurrentAccountManager,
    private val accountsRetriever: BootstrappedAccountsProvider,
    private val reporter: LinkHandlingReporter,
    private val cardUri: Uri,
    private val autoLoginUseCase: AutoLoginUseCase,
    private val preferenceStorage: PreferenceStorage,
    private val flagsRepository: FlagRepository,
    private val commonParamsProvider: CommonParamsProvider
) : BaseViewModel() {

    /**
     * Accepts only the exact host pay.yandex.ru or a subdomain of it. For example,
     * "a.pay.yandex.ru" passes, but "xpay.yandex.ru" fails because the suffix check needs the
     * leading dot. A null host also throws, and `launchPayUrl` catches and reports it.
     */
    private fun checkPayHost(uri: Uri) {
        val host = uri.host
        if (host == null || (host != "pay.yandex.ru" && !host.endsWith(".pay.yandex.ru"))) {
            throw UnknownHostException("Unknown host ${uri.host} in $uri")
        }
    }

    /**
     * Returns the given current account unchanged. Without one, it enables preferences for every
     * account passing the login filter and runs autologin over that list in `ONE_OR_MORE_ACCOUNT`
     * mode, giving null if autologin fails.
     */
    private suspend fun getAccountOrNull(currentAccount: MasterAccount?, loginProperties: LoginProperties): MasterAccount? {
        val accounts = loginProperties.filter.filterAccounts(accountsRetriever.getAccountsAfterBootstrap().masterAccounts, false)
        return if (currentAccount != null) {
            currentAccount
        } else {
            accounts.forEach { account ->
                val accountPreferences = preferenceStorage.forUid(account.uid)
                accountPreferences.setEnabled(true)
            }
            val params = AutoLoginUseCase.AutoLoginParams(PassportAutoLoginMode.ONE_OR_MORE_ACCOUNT, accounts)
            autoLoginUseCase.execute(params).getOrNull()
        }
    }

    /**
     * Maps the `BrowserName` value carried by the link to a `SupportedBrowser`; any other name, or
     * null, gives null.
     */
    private fun toSupportedBrowser(browser: String?): SupportedBrowser? {
        return when (browser) {
            "YandexBrowser" -> SupportedBrowser.YA_BRO
            "Samsung Internet" -> SupportedBrowser.SAMSUNG
            "MobileFirefox" -> SupportedBrowser.FIREFOX
            "EUI" -> SupportedBrowser.HUAWEI
            "MIUI" -> SupportedBrowser.XIAOMI
            "OperaMobile" -> SupportedBrowser.OPERA
            "ChromeMobile" -> SupportedBrowser.CHROME
            "YandexSearch" -> SupportedBrowser.YA_SEARCHAPP
            else -> null
        }
    }

    /**
     * Every deep-link outcome reaches the UI through this event, and `openInBrowser` reads its
     * last value.
     */
    val linkResult = LiveEvent<LinkResult>()

    /**
     * Runs in `viewModelScope` so the account lookup can suspend. The `pay_url` host is validated
     * before the session id is stored and before autologin runs, so a rejected host leaves
     * `commonParamsProvider` untouched and only `reportError` fires.
     */
    private fun launchPayUrl(properties: LoginProperties, currentAccount: MasterAccount?, uri: Uri, browser: String?) {
        viewModelScope.launch {
            try {
                reporter.reportPayUrl(uri)
                val sessionId = uri.getQueryParameter("pay_session_id") ?: ""
                val payUrl = Uri.parse(uri.getQueryParameter("pay_url"))
                checkPayHost(payUrl)
                commonParamsProvider.setPaySessionId(sessionId)
                // The account may be null here, and the result is still sent.
                getAccountOrNull(currentAccount, properties).also { account ->
                    reporter.reportPayResolved()
                    linkResult.send(LinkResult.PayUrl(payUrl, account, sessionId, browser))
                }
            } catch (e: Exception) {
                reporter.reportError(e)
            }
        }
    }

    /**
     * With the slider flag on, the account is resolved, possibly through autologin, and the result
     * records where the uid came from. With it off, the fallback carries only the current account
     * and no coroutine starts.
     */
    private fun launchQrWithoutQr(properties: LoginProperties, currentAccount: MasterAccount?, uri: Uri, browser: String?) {
        if (flagsRepository.get(FeatureFlags.qrWithoutQrSliderFlow)) {
            viewModelScope.launch {
                val account = getAccountOrNull(currentAccount, properties)
                // A present current account comes back unchanged from `getAccountOrNull`, so it is
                // tagged `CURRENT_ACCOUNT`; any other non-null result came from autologin.
                val from = when {
                    currentAccount != null -> UidFrom.CURRENT_ACCOUNT
                    account != null -> UidFrom.AUTOLOGIN
                    else -> UidFrom.EMPTY
                }
                linkResult.send(LinkResult.AuthQrWithoutQr(uri, account, browser, from))
            }
        } else {
            linkResult.send(LinkResult.AuthQrFallback(uri, currentAccount, browser))
        }
    }

    /**
     * The browser and source URI come from the last sent `LinkResult`. The reported browser is
     * null when opening failed.
     */
    fun openInBrowser(activity: Activity, url: String) {
        val browser = toSupportedBrowser(linkResult.value?.browser)
        val uri = linkResult.value?.uri?.toString() ?: ""
        val result = BrowserUtil.openInBrowser(activity, url, browser)
        reporter.reportOpenInBrowser(uri, if (result) browser else null)
    }

    fun updateLoginProperties(loginProperties: LoginProperties) {
        loginInteraction.updateProperties(loginProperties)
    }

    /**
     * `processDeepLink` is handed to `LoginInteraction` as its callback, and
     * `updateLoginProperties` passes new properties to that interaction.
     */
    private val loginInteraction = trackLoginInteraction(
        LoginInteraction(accountsRetriever, this::processDeepLink)
    )

    /**
     * The current account is the primary account's uid looked up in the supplied snapshot, so it
     * is null when there is no primary account or the snapshot lacks it. `AUTH_QR` sends at once
     * with no lookup.
     */
    private fun processDeepLink(snapshot: AccountsSnapshot, masterAccounts: List<MasterAccount>, loginProperties: LoginProperties) {
        val currentAccount = currentAccountManager.getPrimaryAccount()?.uid?.let(snapshot::getAccount)
        val mode = resolveLinkMode(cardUri)
        val uri = extractTargetUri(cardUri, mode)
        val browser = cardUri.getQueryParameter("BrowserName")
        when (mode) {
            LinkMode.AUTH_QR -> linkResult.send(LinkResult.AuthQr(uri, currentAccount, browser))
            LinkMode.PAY_URL -> launchPayUrl(loginProperties, currentAccount, uri, browser)
            LinkMode.AUTH_QR_WITHOUT_QR -> launchQrWithoutQr(loginProperties, currentAccount, uri, browser)
        }
    }

    /**
     * Matches the exact path only; an unknown path throws `UnsupportedOperationException`.
     */
    private fun resolveLinkMode(cardUri: Uri): LinkMode {
        return LinkMode.values().find { it.path == cardUri.path } ?: throw UnsupportedOperationException("Unknown deeplink $cardUri")
    }

    /**
     * For `AUTH_QR_WITHOUT_QR` the target is the nested `url` parameter, e.g.
     * /am/pssp/browser/account?url=X yields X; other modes keep the link itself.
     */
    private fun extractTargetUri(cardUri: Uri, mode: LinkMode): Uri {
        return when (mode) {
            LinkMode.PAY_URL, LinkMode.AUTH_QR -> cardUri
            LinkMode.AUTH_QR_WITHOUT_QR -> Uri.parse(cardUri.getQueryParameter("url"))
        }
    }

    /**
     * The pay session id is cleared before the base class cleanup runs.
     */
    override fun onCleared() {
        commonParamsProvider.clear()
        super.onCleared()
    }
}
