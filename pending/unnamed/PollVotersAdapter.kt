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
    private val coroutineScopes: kn2
) : com.yandex.messaging.paging.d<Long, PollInfoResponse.Vote, PollVoterViewHolder>(
    PagedLoader(pollVotersDataSource, Handler(Looper.getMainLooper()), 100, 50),
    VoteDiffCallback()
) {
    /**
     * Inflates without attaching to the parent, because RecyclerView attaches item views itself;
     * each holder gets its scope from coroutineScopes.g().
     */
    override fun K(parent: ViewGroup, viewType: Int): PollVoterViewHolder = PollVoterViewHolder(
        LayoutInflater.from(parent.context).inflate(ChatSearchLayout.D2, parent, false),
        avatarLoader,
        coroutineScopes.g()
    )

    override fun I(holder: PollVoterViewHolder, position: Int) {
        holder.v0(W(position))
    }

    override fun P(holder: PollVoterViewHolder) {
        super.P(holder)
        holder.w0()
    }

    fun pauseLoading() {
        Z().p()
    }

    fun resumeLoading() {
        Z().h()
    }

    private class VoteDiffCallback : DiffUtil.ItemCallback<PollInfoResponse.Vote>() {
        /**
         * a compares by equality and b by reference, so an equal but newly created vote passes a
         * yet fails b.
         */
        override fun a(oldItem: PollInfoResponse.Vote, newItem: PollInfoResponse.Vote): Boolean = oldItem == newItem

        override fun b(oldItem: PollInfoResponse.Vote, newItem: PollInfoResponse.Vote): Boolean = oldItem === newItem
    }
}
