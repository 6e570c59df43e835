/*
 * Turns account-screen, bouncer-flow, link and account-list happenings into AccountsEvent reports.
 * Each report is built from typed params and handed to the BaseReporter helpers reportEvent,
 * reportWithParams or reportWithData. The methods share no mutable state, need no call order, and
 * each sends one event per call. Only reportAccountList reads stored accounts, through the
 * bootstrapped accounts provider, to work out which registered accounts were left off the shown
 * list.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.common.url.uriWithoutQueryParameters
import com.yandex.passport.internal.core.accounts.BootstrappedAccountsProvider
import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.properties.AccountListProperties
import com.yandex.passport.internal.report.AccountsEvent
import com.yandex.passport.internal.report.AccountsParam
import com.yandex.passport.internal.report.AddAccountParam
import com.yandex.passport.internal.report.BouncerResultParam
import com.yandex.passport.internal.report.ClosableParam
import com.yandex.passport.internal.report.CountParam
import com.yandex.passport.internal.report.DesignModeParam
import com.yandex.passport.internal.report.ErrorParam
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.HiddenCountParam
import com.yandex.passport.internal.report.HiddenUidsParam
import com.yandex.passport.internal.report.ItemsParam
import com.yandex.passport.internal.report.ListModeParam
import com.yandex.passport.internal.report.ModeParam
import com.yandex.passport.internal.report.PackageNameParam
import com.yandex.passport.internal.report.PropertiesParam
import com.yandex.passport.internal.report.ReasonParam
import com.yandex.passport.internal.report.SelectedAccountParam
import com.yandex.passport.internal.report.ShownCountParam
import com.yandex.passport.internal.report.ShownUidsParam
import com.yandex.passport.internal.report.SourceParam
import com.yandex.passport.internal.report.StatusParam
import com.yandex.passport.internal.report.StepParam
import com.yandex.passport.internal.report.UrlParam
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import com.yandex.passport.internal.ui.bouncer.model.BouncerState

internal class AccountsReporter(
    eventReporter: EventReporter,
    private val feature: ReportingFeature,
    private val accountsRetriever: BootstrappedAccountsProvider
) : BaseReporter(eventReporter) {

    /**
     * This is a getter rather than a stored value, so the flag is read again on every access and a
     * change in ReportingFeature applies without a new reporter.
     */
    override val isEnabled: Boolean
        get() = feature.isAccountsReportingEnabled

    fun reportAccountsOpened() {
        reportEvent(AccountsEvent.Screen.Opened)
    }

    fun reportAccountsClosed() {
        reportEvent(AccountsEvent.Screen.Closed)
    }

    fun reportAccountsCancelled() {
        reportEvent(AccountsEvent.Screen.Cancelled)
    }

    fun reportAccountsDismissed() {
        reportEvent(AccountsEvent.Screen.Dismissed)
    }

    /**
     * Records the inputs a bouncer flow starts with: mode, status, properties and source, each
     * taken straight from the Start action.
     */
    fun reportBouncerData(data: BouncerAction.Start) {
        reportWithParams(
            AccountsEvent.Bouncer.DataReceived,
            ModeParam(data.mode),
            StatusParam(data.status),
            PropertiesParam(data.properties),
            SourceParam(data.source)
        )
    }

    fun reportCount(count: Int) {
        reportWithParams(AccountsEvent.Bouncer.Count, CountParam(count))
    }

    /**
     * The URL goes through uriWithoutQueryParameters before it is wrapped, so that form is
     * reported, not the raw string.
     */
    fun reportUrlOpened(url: String) {
        reportWithParams(AccountsEvent.Link.UrlOpened, UrlParam(url.uriWithoutQueryParameters))
    }

    /**
     * A null targetPackageName is not dropped: Kotlin's nullable toString turns it into the text
     * "null", so the param always holds a String.
     */
    fun reportExternalLinkOpened(targetPackageName: String?, url: String) {
        reportWithParams(
            AccountsEvent.Link.ExternalOpened,
            PackageNameParam(targetPackageName.toString()),
            UrlParam(url.uriWithoutQueryParameters)
        )
    }

    fun reportEvents(
        lastEvents: Map<String, Long>,
        allEvents: List<Map<String, Any>>,
        tags: Map<String, String>
    ) {
        // The two dump entries come first and tags are added with map plus, where the right side
        // wins, so a tag named last_events or all_events replaces that entry.
        reportWithData(
            AccountsEvent.EventsDump,
            mapOf(
                "last_events" to lastEvents,
                "all_events" to allEvents
            ) + tags
        )
    }

    /**
     * Every result sends the same BouncerFlow.Update event with its BouncerResultParam. Failure
     * also carries its throwable and Rejected its reason. The event object is returned to the
     * caller.
     */
    fun reportBouncerResult(result: BouncerResult): AccountsEvent.BouncerFlow.Update {
        val event = AccountsEvent.BouncerFlow.Update
        when (result) {
            BouncerResult.Cancelled,
            BouncerResult.Forbidden,
            BouncerResult.Dismissed,
            is BouncerResult.Success,
            is BouncerResult.Relogin -> reportWithParams(event, BouncerResultParam(result))
            is BouncerResult.Failure -> reportWithParams(event, BouncerResultParam(result), ErrorParam(result.throwable))
            is BouncerResult.Rejected -> reportWithParams(event, BouncerResultParam(result), ReasonParam(result.reason))
        }
        return event
    }

    fun reportBouncerState(
        state: BouncerState
    ) {
        // Shares the BouncerFlow.Update event with reportBouncerResult, but describes the whole
        // state: step, result, mode, accounts and selected account.
        reportWithParams(
            event = AccountsEvent.BouncerFlow.Update,
            StepParam(state.step),
            BouncerResultParam(state.result),
            ModeParam(state.mode),
            AccountsParam(state.accounts),
            SelectedAccountParam(state.selectedAccount)
        )
    }

    fun reportItems(items: List<Any?>) {
        reportWithParams(event = AccountsEvent.AccountList.Items, ItemsParam(items))
    }

    fun reportFinished() {
        reportEvent(AccountsEvent.AccountList.Finished)
    }

    fun reportAccountList(
        properties: AccountListProperties,
        shownUidList: List<String>,
    ) {
        // Hidden UIDs are registered master accounts missing from shownUidList. Example:
        // registered 1, 2, 3 and shown "2", "5" give hidden "1", "3", with a shown count of 2 and
        // a hidden count of 2, since a shown UID that is not registered still counts as shown.
        val notShownUids = filterNotShownUids(shownUidList)

        reportWithParams(
            event = AccountsEvent.AccountList.Shown,
            ShownUidsParam(shownUids = shownUidList),
            ShownCountParam(shownCount = shownUidList.size),
            HiddenUidsParam(hiddenUids = notShownUids),
            HiddenCountParam(hiddenCount = notShownUids.size),
            ListModeParam(properties.listMode),
            DesignModeParam(properties.designMode),
            ClosableParam(properties.isClosable),
            AddAccountParam(properties.canAddAccount)
        )
    }

    private fun filterNotShownUids(
        shownUidList: List<String>
    ): List<String> {
        // The provider is queried on every call. UIDs are compared as the toString of uid.value,
        // to match the String entries of shownUidList.
        val registeredUids = accountsRetriever.getAccountsAfterBootstrap()
            .masterAccounts
            .map { it.uid.value.toString() }

        // filter out the uids that were already shown
        return registeredUids.filter { !shownUidList.contains(it) }
    }
}
