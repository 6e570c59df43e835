// Stand-in for the chat SDK's AuthDialog (the rest of the maker's library): the sign-in dialog's scope; its builder
// (MessengerSdkComponent.22's AuthComponentBuilder) takes the activity that shows it.
package com.yandex.messaging.ui.auth

import android.app.Activity

interface AuthDialog {
    interface Builder {
        fun activity(activity: Activity): Builder

        fun build(): AuthDialog
    }
}
