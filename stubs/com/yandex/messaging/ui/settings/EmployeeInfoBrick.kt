// Stand-in for the chat SDK's EmployeeInfoBrick (the rest of the maker's library): the employee card in the contact
// screen; the organization's directory can't be had, so it shows an empty card.
package com.yandex.messaging.ui.settings

import android.app.Activity
import android.widget.FrameLayout
import com.yandex.bricks.Brick

class EmployeeInfoBrick(activity: Activity) : Brick() {
    private val card = FrameLayout(activity)

    override fun getView() = card
}
