/*
 * Runs the bootstrap before every read of the accounts snapshot, so callers never get a snapshot
 * taken before bootstrapping.
 */
package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.helper.BootstrapHelper

/**
 * Automatically performs accounts bootstrap before returning
 * any accounts from accounts snapshot.
 */
open class BootstrappedAccountsProvider(
        private val accountsRetriever: ImmediateAccountsRetriever,
        private val bootstrapHelper: BootstrapHelper
) {

    /**
     * Concurrent callers run the bootstrap one at a time.
     */
    @Synchronized
    open fun getAccountsAfterBootstrap(): AccountsSnapshot {
        bootstrapHelper.performBootstrap()

        return accountsRetriever.retrieve()
    }
}
