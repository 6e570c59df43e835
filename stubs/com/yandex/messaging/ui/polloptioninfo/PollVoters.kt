// Stand-ins for the chat SDK's poll voters list pieces (the rest of the maker's library): the source of a poll
// option's votes, page by page after a vote's key (the votes it is given, in order), and the voter row, which
// keeps the vote it shows.
package com.yandex.messaging.ui.polloptioninfo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.messaging.core.net.entities.proto.PollInfoResponse
import com.yandex.messaging.internal.avatar.MessengerAvatarLoader
import com.yandex.messaging.paging.PagingSource
import kotlinx.coroutines.CoroutineScope

class PollVotersDataSource(private val votes: List<PollInfoResponse.Vote>) : PagingSource<Long, PollInfoResponse.Vote> {
    override fun loadBefore(key: Long, loadSize: Int, callback: PagingSource.Callback<PollInfoResponse.Vote>) =
        callback.onResult(PagingSource.Page.empty())

    override fun loadAfter(key: Long, loadSize: Int, callback: PagingSource.Callback<PollInfoResponse.Vote>) {
        val after = votes.filter { it.timestamp > key }
        callback.onResult(PagingSource.Page(after.take(loadSize), false, after.size > loadSize))
    }

    override fun getItemKey(item: PollInfoResponse.Vote): Long = item.timestamp

    override fun invalidate() = Unit
}

class PollVoterViewHolder(
    itemView: View,
    @Suppress("unused") private val avatarLoader: MessengerAvatarLoader,
    @Suppress("unused") private val scope: CoroutineScope,
) : RecyclerView.ViewHolder(itemView) {
    var vote: PollInfoResponse.Vote? = null
        private set

    fun v0(vote: PollInfoResponse.Vote) {
        this.vote = vote
    }

    fun w0() {
        vote = null
    }
}
