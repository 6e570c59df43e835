// Stand-in for the sign-in library's HTTP calls (a sign-in service is not rebuilt here): a call on
// the app's OkHttp client, and the same call retried.
package com.yandex.passport.common.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import okhttp3.OkHttpClient

class BaseOkHttpUseCase(val dispatchers: CoroutineDispatchers, val client: OkHttpClient)

class RetryingOkHttpUseCase(val dispatchers: CoroutineDispatchers, val base: BaseOkHttpUseCase)
