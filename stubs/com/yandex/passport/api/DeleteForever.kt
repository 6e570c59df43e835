// Stand-in for the sign-in library's results of the login screen and of account deletion (a
// sign-in service is not rebuilt here), and the activity result code a deletion ends with.
package com.yandex.passport.api

import android.app.Activity
import com.yandex.passport.internal.entities.Uid

sealed class BouncerResult {
    class Success(val uid: Uid) : BouncerResult()
    object Cancelled : BouncerResult()
    class Failure(val throwable: Throwable) : BouncerResult()
    object Rejected : BouncerResult()
}

sealed class DeleteForeverResult {
    object Deleted : DeleteForeverResult()
    object Cancelled : DeleteForeverResult()
    class Failed(val throwable: Throwable) : DeleteForeverResult()
}

object DeleteForeverResultConverter {
    class ActivityResult(val code: Int)

    fun toActivityResult(result: DeleteForeverResult) = ActivityResult(when (result) {
        DeleteForeverResult.Deleted -> Activity.RESULT_OK
        DeleteForeverResult.Cancelled -> Activity.RESULT_CANCELED
        is DeleteForeverResult.Failed -> Activity.RESULT_FIRST_USER
    })
}
