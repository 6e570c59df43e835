/*
 * Maps an environment, together with a client id, location id or browser name where needed, to a
 * start URL. These calls are synchronous and return plain strings, unlike UrlProvider's
 * Result-wrapped suspend calls.
 */
package com.yandex.passport.sloth.dependencies

import com.yandex.passport.common.account.CommonEnvironment

interface BaseUrlProvider {

    fun getAuthorizationUrl(environment: CommonEnvironment, clientId: String): String

    fun getBaseUrl(environment: CommonEnvironment): String

    fun getLocationUrl(environment: CommonEnvironment, locationId: Long?): String

    fun getFallbackUrl(environment: CommonEnvironment): String

    fun getBrowserUrl(environment: CommonEnvironment, browserName: String): String
}
