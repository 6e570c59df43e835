/*
 * Turns a raw URL, a variant or a return URL, usually together with an account uid, environment or
 * locale, into a CommonUrl for the flow to open. Every call suspends and wraps its outcome in
 * Result, so the caller must unpack the value and handle a failure before using the URL.
 */
package com.yandex.passport.sloth.dependencies

import com.yandex.passport.common.account.CommonEnvironment
import com.yandex.passport.common.account.CommonUid
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.sloth.data.SlothParams
import java.util.Locale

interface UrlProvider {

    suspend fun getAuthorizedUrl(url: String, uid: CommonUid): Result<CommonUrl>

    suspend fun getAuthorizedBrowserUrl(url: String, uid: CommonUid): Result<CommonUrl>

    suspend fun getReturnUrl(environment: CommonEnvironment, returnUrl: String): Result<CommonUrl>

    suspend fun getUidUrl(url: String, uid: CommonUid): Result<CommonUrl>

    suspend fun getSocialUrl(url: String, uid: CommonUid): Result<CommonUrl>

    suspend fun getVariantUrl(variant: SlothParams.Variant): Result<CommonUrl>

    suspend fun getAlternateVariantUrl(variant: SlothParams.Variant): Result<CommonUrl>

    suspend fun getLocaleUrl(uid: CommonUid, locale: Locale, returnUrl: String): Result<CommonUrl>
}
