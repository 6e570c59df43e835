// Stand-in for the sign-in library's account-choice flow ("bouncer", a sign-in service is not
// rebuilt here): how it starts, its state and how it ends.
package com.yandex.passport.internal.ui.bouncer.model

sealed class BouncerAction {
    class Start(val mode: String, val status: String, val properties: String, val source: String) : BouncerAction()
}

class BouncerState(
    val step: String,
    val result: BouncerResult,
    val mode: String,
    val accounts: List<Any>,
    val selectedAccount: Any?,
)

sealed class BouncerResult {
    object Cancelled : BouncerResult()
    object Forbidden : BouncerResult()
    object Dismissed : BouncerResult()
    class Success(val uid: Long) : BouncerResult()
    class Relogin(val uid: Long) : BouncerResult()
    class Failure(val throwable: Throwable) : BouncerResult()
    class Rejected(val reason: String) : BouncerResult()
}
