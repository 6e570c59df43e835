/*
 * Resolves an account from a cookie, a track id and an optional location id, and reports failure
 * through Result.
 */
package com.yandex.passport.sloth.dependencies

import com.yandex.passport.common.account.CommonAccount
import com.yandex.passport.sloth.data.Cookie

interface AuthDelegate {

    suspend fun getAccount(
        cookie: Cookie,
        trackId: String,
        locationId: Long?
    ): Result<CommonAccount>
}
