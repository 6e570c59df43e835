/*
 * Builds the environment's URL by calling the provider with null as its second argument.
 */
package com.yandex.passport.internal.network

import com.yandex.passport.internal.Environment

public fun UrlProvider.buildUrl(environment: Environment): String {
  return provideUrl(environment, null)
}
