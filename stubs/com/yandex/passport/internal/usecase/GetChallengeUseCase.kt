// Stand-in for the sign-in library's account challenge check and authorization URLs (a sign-in
// service is not rebuilt here): the states a challenge ends in; no authorization URL is served.
package com.yandex.passport.internal.usecase

class GetChallengeUseCase {
    enum class State { NOT_NEEDED, REQUIRED, PASSED }
}

/** An authorization URL for an account that leads to [Params.url] signed in; not served here. */
class GetAuthorizationUrlUseCase {
    class Params(val uid: com.yandex.passport.internal.entities.Uid, val language: String, val url: com.yandex.passport.common.url.CommonUrl)

    suspend fun execute(params: Params): Result<com.yandex.passport.common.url.CommonUrl> =
        Result.failure(IllegalStateException("No authorization server here"))
}
