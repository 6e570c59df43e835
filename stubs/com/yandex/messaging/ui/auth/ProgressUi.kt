// Stand-in for the chat SDK's ProgressUi (the rest of the maker's library): the sign-in progress screen; holds the activity it shows in.
package com.yandex.messaging.ui.auth

import android.app.Activity

class ProgressUi(val activity: Activity)
