/*
 * Answers whether a URL is external, judged per environment.
 */
package com.yandex.passport.sloth.dependencies

import com.yandex.passport.common.account.CommonEnvironment

interface ExternalUrlChecker {

    fun isExternalUrl(url: String, environment: CommonEnvironment): Boolean
}
