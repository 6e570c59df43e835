// Stand-in for the chat SDK's ChooseOrganizationBrick (the rest of the maker's library): the organization chooser, a plain view that hands a chosen organization id to the listener it is given.
package com.yandex.messaging.ui.settings

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.yandex.bricks.Brick

class ChooseOrganizationBrick(private val activity: Activity) : Brick() {
    override fun getView(): View = FrameLayout(activity)

    private var listener: ((Long) -> Unit)? = null

    fun setOrganizationListener(listener: (Long) -> Unit) {
        this.listener = listener
    }

    fun choose(orgId: Long) = listener?.invoke(orgId)
}
