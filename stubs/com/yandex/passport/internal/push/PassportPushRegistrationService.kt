// Stand-in for the sign-in library's push registration service (a sign-in and push service is not
// rebuilt here): it takes the work enqueued for it and does nothing with it.
package com.yandex.passport.internal.push

import android.content.Intent
import androidx.core.app.JobIntentService

class PassportPushRegistrationService : JobIntentService() {
    override fun onHandleWork(intent: Intent) = Unit
}
