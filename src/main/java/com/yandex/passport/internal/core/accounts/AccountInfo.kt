package com.yandex.passport.internal.core.accounts

import android.accounts.Account

/**
 * @param isAdded tells if account has been added
 */
class AccountInfo(val account: Account, val isAdded: Boolean)
