// Stand-in for the chat SDK's AuthComponent (the rest of the maker's library): the sign-in screen's scope and its builder.
package com.yandex.messaging.sdk

import android.app.Activity
import android.os.Bundle

interface AuthComponent {
    interface Builder {
        fun activity(activity: Activity): Builder

        fun arguments(bundle: Bundle): Builder

        fun savedInstanceState(bundle: Bundle): Builder

        fun build(): AuthComponent
    }
}
