// Stand-in for the sign-in library's request builders (a sign-in service is not rebuilt here).
package com.yandex.passport.internal.network.requester

import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.network.UrlProvider
import okhttp3.OkHttpClient

class BackendRequester(val environment: Environment, val urlProvider: UrlProvider)

class NetworkRequester(val client: OkHttpClient)
