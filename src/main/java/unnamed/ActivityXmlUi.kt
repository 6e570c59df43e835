/*
 * Inflates the chat search screen layout with a ConstraintLayout root for an activity and looks up
 * its content view once, at construction.
 */
package unnamed

import android.app.Activity
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.yandex.dsl.views.XmlUi

class ActivityXmlUi(activity: Activity) : XmlUi<ConstraintLayout>(activity, ChatSearchLayout.screen) {

    val contentView: View = viewFinder().find(ChatSearchIds.content)
}
