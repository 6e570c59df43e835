// Stand-in for the sign-in library's push registration work item (a sign-in service is not rebuilt
// here): the intent for the registration service and the action the use case runs.
package com.yandex.passport.internal.push

import android.content.Intent

class SubscriptionData(val intent: Intent, val params: PassportPushRegistrationUseCase.PushAction)
