// Stand-in for the chat SDK's AuthorizedActivityBrick (the rest of the maker's library): the sign-in activity's screen; holds what the graph gives it
// and shows a plain view (sign-in is not rebuilt), so it keeps no state to save.
package com.yandex.messaging.ui.auth

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.yandex.bricks.BaseBrick
import unnamed.AuthUiDelegate

@Suppress("unused")
class AuthorizedActivityBrick(
    val progressUi: ProgressUi,
    val activity: Activity,
    val authUiDelegate: AuthUiDelegate,
    val authActivityDependency: Any?,
    val authEnvironment: Any?,
    val autologinAccountChooser: AutologinAccountChooser,
    val authAnalytics: Any?,
    val arguments: Bundle?,
    val extras: Bundle?,
) : BaseBrick() {
    override fun createView(): View = FrameLayout(activity)

    fun onSaveActivityState(outState: Bundle) = Unit
}
