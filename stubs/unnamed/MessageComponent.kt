// Stand-in for the chat SDK's MessageComponent (the maker's library; its implementation is the
// SDK's component graph): the row holders of one timeline container, and its builder.
package unnamed

import android.view.ViewGroup
import com.yandex.messaging.internal.view.timeline.DivMessageViewHolder
import com.yandex.messaging.internal.view.timeline.HiddenMessageViewHolder
import com.yandex.messaging.internal.view.timeline.IncomingTechnicalMessageViewHolder
import com.yandex.messaging.internal.view.timeline.ModeratedOutMessageViewHolder
import com.yandex.messaging.internal.view.timeline.OtherGalleryViewHolder
import com.yandex.messaging.internal.view.timeline.OtherImageViewHolder
import com.yandex.messaging.internal.view.timeline.OtherStickerViewHolder
import com.yandex.messaging.internal.view.timeline.OtherTextMessageViewHolder
import com.yandex.messaging.internal.view.timeline.OutgoingTechnicalMessageViewHolder
import com.yandex.messaging.internal.view.timeline.RemovedMessageViewHolder
import com.yandex.messaging.internal.view.timeline.TechnicalMessageViewHolder
import com.yandex.messaging.internal.view.timeline.UnsupportedMessageViewHolder
import com.yandex.messaging.internal.view.timeline.suggest.ButtonsViewHolder
import com.yandex.messaging.internal.view.timeline.voice.OtherStubVoiceMessageViewHolder

interface MessageComponent {
    interface Builder {
        fun containerView(parent: ViewGroup): Builder
        fun build(): MessageComponent
    }

    fun hiddenMessage(): HiddenMessageViewHolder
    fun technicalMessage(): TechnicalMessageViewHolder
    fun moderatedOutMessage(): ModeratedOutMessageViewHolder
    fun otherImage(): OtherImageViewHolder
    fun otherSticker(): OtherStickerViewHolder
    fun unsupportedMessage(): UnsupportedMessageViewHolder
    fun divMessage(): DivMessageViewHolder
    fun incomingTechnicalMessage(): IncomingTechnicalMessageViewHolder
    fun incomingMeetingEndedMessage(): IncomingMeetingEndedMessageViewHolder
    fun outgoingTechnicalMessage(): OutgoingTechnicalMessageViewHolder
    fun otherGallery(): OtherGalleryViewHolder
    fun otherStubVoiceMessage(): OtherStubVoiceMessageViewHolder
    fun otherPollMessage(): OtherPollMessageViewHolder
    fun outgoingMeetingEndedMessage(): OutgoingMeetingEndedMessageViewHolder
    fun removedMessage(): RemovedMessageViewHolder
    fun otherFileMessage(): OtherFileMessageViewHolder
    fun otherVoiceMessage(): OtherVoiceMessageViewHolder
    fun otherTextMessage(): OtherTextMessageViewHolder
    fun buttons(): ButtonsViewHolder
}
