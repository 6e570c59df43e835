/*
 * Fills one public-reaction row of a RecyclerView with the user's name, the reaction time, the
 * user's avatar and the reaction image. bind sets the texts at once, starts the avatar load as a
 * coroutine in mainScope and requests the reaction image from imageManager. The job field is
 * shared by bind and unbind: each cancels the pending avatar load, so a recycled row drops the
 * earlier user's request.
 */
package com.yandex.messaging.ui.reactions

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yandex.images.ImageDrawables
import com.yandex.images.ImageManager
import com.yandex.messaging.core.net.entities.proto.message.ReducedUserInfo
import com.yandex.messaging.extension.view.setupView
import com.yandex.messaging.internal.avatar.AvatarImageView
import com.yandex.messaging.internal.avatar.AvatarParams
import com.yandex.messaging.internal.avatar.MessengerAvatarLoader

import java.util.Date

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.ChatSearchIds
import unnamed.DateFormatter
import unnamed.DensityUtils
import unnamed.PublicReaction

class PublicReactionViewHolder(
    itemView: View,
    private val avatarLoader: MessengerAvatarLoader,
    private val mainScope: CoroutineScope,
    private val reactionsUrl: String,
    private val dateFormatter: DateFormatter,
    private val imageManager: ImageManager,
    private val onClickCallback: ((userId: String) -> Unit)?,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Avatar-load coroutine of the current binding; null before the first bind and after unbind.
     */
    private var job: Job? = null

    companion object

    private val avatarView: AvatarImageView = itemView.findViewById(ChatSearchIds.user_avatar)!!
    private val userNameView: TextView = itemView.findViewById(ChatSearchIds.user_name)!!
    private val reactionImageView: ImageView = itemView.findViewById(ChatSearchIds.reaction_image)!!
    private val dateView: TextView = itemView.findViewById(ChatSearchIds.reaction_date_text)!!

    /**
     * 32 dp in pixels, used as the avatar request size and as both sides of the reaction image.
     */
    private val avatarSize = DensityUtils.dpToPx(32)
    init {
        avatarView.setupView()
        userNameView.setupView()
    }

    private suspend fun loadAvatar(userInfo: ReducedUserInfo) {
        // A null display name is passed on as an empty string.
        val loadedImage = avatarLoader.load(
            AvatarParams.create(
                userInfo.avatarId,
                avatarSize,
                userInfo.displayName ?: "",
                userInfo.userId
            )
        )
        ImageDrawables.setBitmap(avatarView, loadedImage.bitmap(), false, loadedImage.loadedFrom())
    }

    // The reaction image URL is the base URL followed by the reaction id.
    private fun loadReactionImage(reactionId: Int) {
        imageManager.load("$reactionsUrl$reactionId")
            .width(avatarSize)
            .height(avatarSize)
            .into(reactionImageView)
    }

    fun bind(reaction: PublicReaction) {
        val userInfo = reaction.userInfo

        // Replaced on every bind; when onClickCallback is null, clicks do nothing.
        itemView.setOnClickListener {
            onClickCallback?.invoke(reaction.userInfo.userId)
        }

        userNameView.text = userInfo.displayName

        // The timestamp is in microseconds; for example 5,000,000 µs becomes 5,000 ms before it
        // goes into Date.
        dateView.text =
            dateFormatter.format(Date(reaction.timestamp.toDuration(DurationUnit.MICROSECONDS).inWholeMilliseconds))

        // Cancels the previous row's avatar load before starting this one, so a stale bitmap is
        // not requested for the reused view.
        job?.cancel()
        job = mainScope.launch {
            loadAvatar(userInfo)
        }

        loadReactionImage(reaction.reactionId)
    }

    fun unbind() {
        job?.cancel()
        job = null
    }
}
