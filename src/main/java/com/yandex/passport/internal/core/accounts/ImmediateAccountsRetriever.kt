/*
 * The accounts on the device as they are now.
 */
package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.AccountsSnapshot

interface ImmediateAccountsRetriever {
    fun retrieve(): AccountsSnapshot
}
