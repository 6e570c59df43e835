/*
 * Shows public reactions in a RecyclerView, with PagingAdapter pulling pages keyed by Long from a
 * PagedLoader. Each view holder is inflated from ChatSearchLayout.publicReactionItem and receives
 * the shared loaders, a fresh coroutine scope, a host from MessengerEnvironment and the current
 * click callback. Binding takes the item at the position, recycling unbinds the holder, and
 * pauseLoading and resumeLoading forward to the loader.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil

import com.yandex.images.ImageManager
import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.internal.avatar.MessengerAvatarLoader
import com.yandex.messaging.paging.PagedLoader
import com.yandex.messaging.paging.PagingAdapter
import com.yandex.messaging.ui.reactions.PublicReactionViewHolder

class ReactionsAdapter(
    pagedLoader: PagedLoader<Long, PublicReaction>,
    private val avatarLoader: MessengerAvatarLoader,
    private val coroutineScopes: CoroutineScopes,
    private val imageManager: ImageManager,
    private val dateFormatter: DateFormatter,
    private val messengerEnvironment: MessengerEnvironment,
    private val reactionsHostHandler: ReactionsHostHandler
) : PagingAdapter<Long, PublicReaction, PublicReactionViewHolder>(
    pagedLoader, ReactionDiffCallback()
) {
    /**
     * Read only in onCreateViewHolder, so holders created before setClickListener keep the
     * callback they were given.
     */
    private var onClickCallback: ((String) -> Unit)? = null

    override fun onBindViewHolder(holder: PublicReactionViewHolder, position: Int) {
        holder.bind(getItemAt(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PublicReactionViewHolder {
        return PublicReactionViewHolder(
            LayoutInflater.from(parent.context).inflate(ChatSearchLayout.publicReactionItem, parent, false),
            avatarLoader,
            coroutineScopes.createScope(),
            messengerEnvironment.hostFor(reactionsHostHandler),
            dateFormatter,
            imageManager,
            onClickCallback
        )
    }

    /**
     * The base handling runs first, then unbind, so a reused holder is unbound before its next
     * bind.
     */
    override fun onViewRecycled(holder: PublicReactionViewHolder) {
        super.onViewRecycled(holder)
        holder.unbind()
    }

    fun setClickListener(onClick: ((String) -> Unit)?) {
        this.onClickCallback = onClick
    }

    fun pauseLoading() {
        getPagedLoader().pause()
    }

    fun resumeLoading() {
        getPagedLoader().resume()
    }

    /**
     * Item identity compares whole values with equals, while content comparison looks only at key.
     */
    private class ReactionDiffCallback : DiffUtil.ItemCallback<PublicReaction>() {
        override fun areItemsTheSame(
            oldItem: PublicReaction,
            newItem: PublicReaction
        ): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: PublicReaction,
            newItem: PublicReaction
        ): Boolean =
            oldItem.key == newItem.key
    }
}
