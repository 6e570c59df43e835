// Stand-in for the sign-in library's account challenge check (a sign-in service is not rebuilt
// here): the states it ends in.
package com.yandex.passport.internal.usecase

class GetChallengeUseCase {
    enum class State { NOT_NEEDED, REQUIRED, PASSED }
}
