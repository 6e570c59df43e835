package unnamed

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.bricks.BrickSlotView
import com.yandex.dsl.views.XmlUi

/**
 * Inflates the list screen layout and exposes its brick slot, recycler view and text view. All
 * three are found and cast once, when the object is constructed.
 */
class ListScreenUi(activity: Activity) : XmlUi<View>(activity, R.layout.spl_chat_search_l_s) {

    val brickSlot = views().find(R.id.listSlot) as BrickSlotView

    val recyclerView = views().find(R.id.listRecycler) as RecyclerView

    val textView = views().find(R.id.listText) as TextView

}
