/*
 * Pages poll votes into a RecyclerView through a PagedLoader on the main looper, creating voter
 * holders with an avatar loader and a coroutine scope, and lets callers pause or resume loading.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.yandex.messaging.core.net.entities.proto.PollInfoResponse
import com.yandex.messaging.internal.avatar.MessengerAvatarLoader
import com.yandex.messaging.paging.PagedLoader
import com.yandex.messaging.ui.polloptioninfo.PollVoterViewHolder
import com.yandex.messaging.ui.polloptioninfo.PollVotersDataSource

class PollVotersAdapter(
    pollVotersDataSource: PollVotersDataSource,
    private val avatarLoader: MessengerAvatarLoader,
    private val coroutineScopes: CoroutineScopes
) : com.yandex.messaging.paging.PagingAdapter<Long, PollInfoResponse.Vote, PollVoterViewHolder>(
    PagedLoader(pollVotersDataSource, Handler(Looper.getMainLooper()), 100, 50),
    VoteDiffCallback()
) {
    /**
     * Inflates without attaching to the parent, because RecyclerView attaches item views itself;
     * each holder gets its scope from coroutineScopes.createScope().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollVoterViewHolder = PollVoterViewHolder(
        LayoutInflater.from(parent.context).inflate(ChatSearchLayout.D2, parent, false),
        avatarLoader,
        coroutineScopes.createScope()
    )

    override fun onBindViewHolder(holder: PollVoterViewHolder, position: Int) {
        holder.v0(getItemAt(position))
    }

    override fun onViewRecycled(holder: PollVoterViewHolder) {
        super.onViewRecycled(holder)
        holder.w0()
    }

    fun pauseLoading() {
        getPagedLoader().pause()
    }

    fun resumeLoading() {
        getPagedLoader().resume()
    }

    private class VoteDiffCallback : DiffUtil.ItemCallback<PollInfoResponse.Vote>() {
        /**
         * areItemsTheSame compares by equality and areContentsTheSame by reference, so an equal but
         * newly created vote passes the first yet fails the second.
         */
        override fun areItemsTheSame(oldItem: PollInfoResponse.Vote, newItem: PollInfoResponse.Vote): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: PollInfoResponse.Vote, newItem: PollInfoResponse.Vote): Boolean = oldItem === newItem
    }
}
