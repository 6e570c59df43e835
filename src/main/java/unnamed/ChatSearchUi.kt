/*
 * Inflates the chat search layout through XmlUi and exposes its views as properties for a
 * controller to drive: the search field, clear button and result list, plus the progress, empty,
 * error and retry views.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dsl.views.XmlUi
import com.yandex.messaging.views.SearchEditText

internal class ChatSearchUi constructor(activity: Activity) :
    XmlUi<LinearLayout>(activity, ChatSearchLayout.chatSearch) {
    val emptyView: View
    val progressBar: ProgressBar
    val recyclerView: RecyclerView
    val searchEditText: SearchEditText
    val searchClearButton: View
    val contentContainer: View
    val errorView: View
    val retryView: View

    /**
     * Every lookup runs once, at construction. The casts throw ClassCastException if the layout
     * holds a different view type under one of these ids.
     */
    init {
        emptyView = views().find(ChatSearchIds.emptyView)
        progressBar = views().find(ChatSearchIds.progressBar) as ProgressBar
        searchEditText = views().find(ChatSearchIds.searchEditText) as SearchEditText
        searchClearButton = views().find(ChatSearchIds.searchClearButton)
        recyclerView = views().find(ChatSearchIds.recyclerView) as RecyclerView
        contentContainer = views().find(ChatSearchIds.contentContainer)
        errorView = views().find(ChatSearchIds.errorView)
        retryView = views().find(ChatSearchIds.retryView)
    }
}
