/*
 * Looks up an account's auth cookie for a host and reports failure through Result.
 */
package com.yandex.passport.sloth.dependencies

import com.yandex.passport.common.account.CommonUid

interface AuthCookieProvider {

    suspend fun getAuthCookie(uid: CommonUid, host: String): Result<AuthCookie>
}
