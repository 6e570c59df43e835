// Stand-in for the chat SDK's TimelineHolder (the maker's library; MessagingSdk.2 calls it TimelineHolderProvider): the
// timeline's view-holder scope of one list container, which makes each kind of message row, and its builder.
package unnamed

import android.view.ViewGroup
import com.yandex.messaging.internal.view.timeline.CallInfoViewHolder
import com.yandex.messaging.internal.view.timeline.ChatHeaderViewHolder
import com.yandex.messaging.internal.view.timeline.DivMessageViewHolder
import com.yandex.messaging.internal.view.timeline.ForwardedMessageViewHolder
import com.yandex.messaging.internal.view.timeline.OtherGalleryMessageViewHolder
import com.yandex.messaging.internal.view.timeline.OtherImageMessageViewHolder
import com.yandex.messaging.internal.view.timeline.OtherTextMessageViewHolder
import com.yandex.messaging.internal.view.timeline.OwnFileMessageViewHolder
import com.yandex.messaging.internal.view.timeline.OwnGalleryMessageViewHolder
import com.yandex.messaging.internal.view.timeline.OwnImageMessageViewHolder
import com.yandex.messaging.internal.view.timeline.OwnTextMessageViewHolder
import com.yandex.messaging.internal.view.timeline.RemovedMessageViewHolder
import com.yandex.messaging.internal.view.timeline.TechnicalMessageViewHolder
import com.yandex.messaging.internal.view.timeline.UnsupportedMessageViewHolder
import com.yandex.messaging.internal.view.timeline.UrlPreviewViewHolder
import com.yandex.messaging.internal.view.timeline.suggest.ButtonsViewHolder
import com.yandex.messaging.internal.view.timeline.voice.OwnVoiceMessageViewHolder

interface TimelineHolder {
    interface Builder {
        fun setContainer(container: ViewGroup): Builder
        fun build(): TimelineHolder
    }

    fun createOwnFileMessageViewHolder(): OwnFileMessageViewHolder
    fun createOtherFileMessageViewHolder(): OtherFileMessageViewHolder
    fun createOwnImageMessageViewHolder(): OwnImageMessageViewHolder
    fun createOtherImageMessageViewHolder(): OtherImageMessageViewHolder
    fun createOwnGalleryMessageViewHolder(): OwnGalleryMessageViewHolder
    fun createOwnTextMessageViewHolder(): OwnTextMessageViewHolder
    fun createOtherGalleryMessageViewHolder(): OtherGalleryMessageViewHolder
    fun createTechnicalMessageViewHolder(): TechnicalMessageViewHolder
    fun createOwnVoiceMessageViewHolder(): OwnVoiceMessageViewHolder
    fun createRemovedMessageViewHolder(): RemovedMessageViewHolder
    fun createStickerMessageHolder(): StickerMessageHolder
    fun createGifMessageHolder(): GifMessageHolder
    fun createVideoMessageHolder(): VideoMessageHolder
    fun createLocationMessageHolder(): LocationMessageHolder
    fun createOtherVoiceMessageViewHolder(): OtherVoiceMessageViewHolder
    fun createPollMessageHolder(): PollMessageHolder
    fun createContactMessageHolder(): ContactMessageHolder
    fun createUnsupportedMessageViewHolder(): UnsupportedMessageViewHolder
    fun createUrlPreviewViewHolder(): UrlPreviewViewHolder
    fun createChatHeaderViewHolder(): ChatHeaderViewHolder
    fun createBlockMessageHolder(): BlockMessageHolder
    fun createButtonsViewHolder(): ButtonsViewHolder
    fun createOtherTextMessageViewHolder(): OtherTextMessageViewHolder
    fun createCallInfoViewHolder(): CallInfoViewHolder
    fun createForwardedMessageViewHolder(): ForwardedMessageViewHolder
    fun createDivMessageViewHolder(): DivMessageViewHolder
    fun createServiceMessageHolder(): ServiceMessageHolder
}
