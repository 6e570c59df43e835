// Stand-in for the chat SDK's GroupParticipantsUi (the rest of the maker's library): the participants' screen: a
// toolbar with its title and the list.
package com.yandex.messaging.ui.chatinfo.participants.group

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class GroupParticipantsUi(activity: Activity) {
    class Toolbar(val titleView: TextView)

    val toolbar = Toolbar(TextView(activity))
    val recyclerView = RecyclerView(activity)
    val root = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        addView(toolbar.titleView)
        addView(recyclerView)
    }
}
