// Stand-in for the sign-in library's login screen (a sign-in service is not rebuilt here): its
// result contract starts it for the properties' account; RESULT_OK with the uid is Success, a
// cancel is Cancelled, the error extra is Failure, anything else Rejected.
package com.yandex.passport.internal.ui.bouncer

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.passport.api.BouncerResult
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.LoginProperties

class BouncerActivity : Activity() {
    class ResultContract : ActivityResultContract<LoginProperties, BouncerResult>() {
        override fun createIntent(context: Context, input: LoginProperties) = Intent(context, BouncerActivity::class.java).apply {
            input.selectedUid?.let { putExtra(EXTRA_ENVIRONMENT, it.environment.id).putExtra(EXTRA_UID, it.value) }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): BouncerResult = when {
            resultCode == Activity.RESULT_OK && intent?.hasExtra(EXTRA_UID) == true ->
                BouncerResult.Success(Uid(Environment.from(intent.getIntExtra(EXTRA_ENVIRONMENT, 1)), intent.getLongExtra(EXTRA_UID, 0)))
            resultCode == Activity.RESULT_CANCELED -> BouncerResult.Cancelled
            intent?.hasExtra(EXTRA_ERROR) == true -> BouncerResult.Failure(IllegalStateException(intent.getStringExtra(EXTRA_ERROR)))
            else -> BouncerResult.Rejected
        }
    }

    companion object {
        const val EXTRA_ENVIRONMENT = "environment"
        const val EXTRA_UID = "uid"
        const val EXTRA_ERROR = "error"
    }
}
