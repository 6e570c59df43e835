/*
 * The sign-in library's host of each environment, with an optional path.
 */
package com.yandex.passport.internal.network

import com.yandex.passport.internal.Environment

interface UrlProvider {
    fun provideUrl(environment: Environment, path: String?): String
}
