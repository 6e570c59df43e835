/*
 * Removes a stored account by uid, turning the callback-based AccountsUpdater removal into a
 * blocking call. removeAuthorizedAccount first decides whether the calling app may remove
 * accounts, from its package name or a resource flag, and reports that decision. It then delegates
 * to removeAccount with SSO announcing on. removeAccount looks the account up in a fresh snapshot,
 * waits on a latch for the updater's callback and rethrows a reported failure as an unchecked
 * exception.
 */
package com.yandex.passport.internal.core.accounts

import android.content.Context
import com.yandex.passport.R
import com.yandex.passport.api.exception.PassportRuntimeUnknownException
import com.yandex.passport.common.logger.LogLevel
import com.yandex.passport.common.logger.Logger
import com.yandex.passport.internal.account.CurrentAccountStorage
import com.yandex.passport.internal.analytics.AnalyticsEventReporter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.report.reporters.RevokePlace
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class AccountsRemover(private val context: Context,
                      private val accountsRetriever: ImmediateAccountsRetriever,
                      private val accountsUpdater: AccountsUpdater,
                      private val eventReporter: AnalyticsEventReporter,
                      private val currentAccountStorage: CurrentAccountStorage) {

    fun removeAccount(uid: Uid, ssoAnnouncingRequired: Boolean, revokePlace: RevokePlace): Boolean {
        // A uid missing from the current snapshot returns false without calling the updater, so
        // false means not found, while failures throw.
        val masterAccount = accountsRetriever.retrieve().getAccount(uid) ?: return false
        // Holds the exception passed to onFailure; it is set before countDown, so it is visible
        // once await returns.
        val caughtException= AtomicReference<Any>()
        val latch = CountDownLatch(1)
        accountsUpdater.removeAccount(masterAccount, object : AccountsUpdater.AccountsUpdaterCallback {
            override fun onSuccess() {
                currentAccountStorage.onAccountRemoved(uid)
                latch.countDown()
            }

            override fun onFailure(exception: Exception) {
                if (Logger.isEnabled()) {
                    Logger.log(LogLevel.ERROR, null, "removeAccount: uid=$uid", exception)
                }
                caughtException.set(exception)
                latch.countDown()
            }
        }, ssoAnnouncingRequired, revokePlace)
        // Blocks until the updater reports the result
        try {
            // The count is 1 and both callbacks count it down, so either callback releases the
            // wait; if neither is ever called, this blocks without limit.
            latch.await()
        } catch (e: InterruptedException) {
            throw PassportRuntimeUnknownException("timeout while waiting for account removal")
        }
        if (caughtException.get() != null) {
            throw PassportRuntimeUnknownException(caughtException.get() as Throwable)
        }
        return true
    }

    fun removeAuthorizedAccount(uid: Uid, revokePlace: RevokePlace): Boolean {
        var removeAllowed = false
        val packageName = context.packageName
        for (p in allowedPackages) {
            // This is a substring test, so any package name that contains a listed string
            // anywhere, for example with an added suffix, is allowed.
            if (packageName.contains(p)) {
                removeAllowed = true
                break
            }
        }
        if (!removeAllowed) {
            // Apps outside the list fall back to a boolean resource, so a build can enable removal
            // without being listed.
            removeAllowed = context.getResources().getBoolean(R.bool.passport_accounts_remove_allowed)
        }

        // This is reported before the check can throw, so refused attempts are recorded too.
        eventReporter.reportAccountRemoveAllowed(removeAllowed)

        if (!removeAllowed) {
            throw PassportRuntimeUnknownException("Unauthorized attempt to remove account.")
        }
        return removeAccount(uid, true, revokePlace)
    }

    companion object {

        private val allowedPackages = arrayOf("ru.yandex.mail", "ru.yandex.disk", "com.yandex.passport.testapp", "yandex.auto")
    }
}
