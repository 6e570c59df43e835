/*
 * Bundles every collaborator this code takes from its host into one constructor-built holder:
 * context, dispatchers, URL builders and checkers, flags, reporting, UI language, web parameters
 * and cookie access. It has no behavior of its own.
 */
package com.yandex.passport.sloth.dependencies

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.ui.lang.UiLanguageProvider

class Dependencies(
    val applicationContext: Context,
    val coroutineDispatchers: CoroutineDispatchers,
    val authDelegate: AuthDelegate,
    val urlProvider: UrlProvider,
    val baseUrlProvider: BaseUrlProvider,
    val eulaUrlChecker: EulaUrlChecker,
    val externalUrlChecker: ExternalUrlChecker,
    val flags: SlothFlags,
    val reportDelegate: ReportDelegate,
    val uiLanguageProvider: UiLanguageProvider,
    val webParamsProvider: WebParamsProvider,
    val authCookieProvider: AuthCookieProvider,
)
