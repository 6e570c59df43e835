// Stand-in for androidx.recyclerview's LinearLayoutManager (an AAR): orientation and direction as
// given (vertical, top to bottom when not given); n3 (scrollToPositionWithOffset, the name the app
// calls) keeps the asked position.
package androidx.recyclerview.widget

import android.content.Context

open class LinearLayoutManager @JvmOverloads constructor(
    context: Context,
    val orientation: Int = RecyclerView.VERTICAL,
    val reverseLayout: Boolean = false,
) : RecyclerView.LayoutManager() {
    var scrollPosition = -1
        private set

    fun n3(position: Int, offset: Int) {
        scrollPosition = position
    }
}
