// Stand-in for the chat SDK's PublicReactionListBrick (the rest of the maker's library): the list of a
// message's public reactions under a top bar; opening it for a message takes that message's reactions adapter
// from the presenter factory it is given and starts its loading.
package com.yandex.messaging.ui.reactions

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.yandex.bricks.Brick
import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.internal.view.messagemenu.MessageMenuPresenter
import javax.inject.Provider
import unnamed.ListScreenUi
import unnamed.ReactionsAdapter
import unnamed.TopBarBrick

class PublicReactionListBrick(
    private val activity: Activity,
    @Suppress("unused") private val topBar: TopBarBrick,
    private val presenters: Provider<MessageMenuPresenter.MessageMenuPresenterFactory>,
    @Suppress("unused") private val listScreenUi: ListScreenUi,
) : Brick() {
    var adapter: ReactionsAdapter? = null
        private set

    fun open(ref: ServerMessageRef) {
        adapter = presenters.get().createController(ref).controller.also { it.resumeLoading() }
    }

    override fun getView(): View = LinearLayout(activity)
}
