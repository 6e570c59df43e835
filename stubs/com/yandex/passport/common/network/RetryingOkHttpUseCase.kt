// Stand-in for the sign-in library's retrying HTTP call (a sign-in service is not rebuilt here).
package com.yandex.passport.common.network

interface RetryingOkHttpUseCase
