// Stand-in for the chat SDK's MessageViewHolderFactory (the maker's library): makes the timeline's
// row holder of each kind for a parent; the reject methods are the kinds of own messages.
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

interface MessageViewHolderFactory {
    fun rejectOwnMessageOne(parent: ViewGroup): Nothing
    fun rejectOwnMessageTwo(parent: ViewGroup): Nothing
    fun rejectOwnMessageThree(parent: ViewGroup): Nothing
    fun rejectOwnMessageFour(parent: ViewGroup): Nothing
    fun rejectOwnMessageFive(parent: ViewGroup): Nothing
    fun rejectOwnMessageSix(parent: ViewGroup): Nothing
    fun rejectOwnMessageSeven(parent: ViewGroup): Nothing
    fun rejectOwnMessageEight(parent: ViewGroup): Nothing
    fun createHiddenMessage(parent: ViewGroup): HiddenMessageViewHolder
    fun createTechnicalMessage(parent: ViewGroup): TechnicalMessageViewHolder
    fun createModeratedOutMessage(parent: ViewGroup): ModeratedOutMessageViewHolder
    fun createOtherImage(parent: ViewGroup): OtherImageViewHolder
    fun createOtherSticker(parent: ViewGroup): OtherStickerViewHolder
    fun createUnsupportedMessage(parent: ViewGroup): UnsupportedMessageViewHolder
    fun createDivMessage(parent: ViewGroup): DivMessageViewHolder
    fun createIncomingTechnicalMessage(parent: ViewGroup): IncomingTechnicalMessageViewHolder
    fun createIncomingMeetingEndedMessage(parent: ViewGroup): IncomingMeetingEndedMessageViewHolder
    fun createOutgoingTechnicalMessage(parent: ViewGroup): OutgoingTechnicalMessageViewHolder
    fun createOtherGallery(parent: ViewGroup): OtherGalleryViewHolder
    fun createOtherStubVoiceMessage(parent: ViewGroup): OtherStubVoiceMessageViewHolder
    fun createOtherPollMessage(parent: ViewGroup): OtherPollMessageViewHolder
    fun createOutgoingMeetingEndedMessage(parent: ViewGroup): OutgoingMeetingEndedMessageViewHolder
    fun createRemovedMessage(parent: ViewGroup): RemovedMessageViewHolder
    fun createOtherFileMessage(parent: ViewGroup): OtherFileMessageViewHolder
    fun createOtherVoiceMessage(parent: ViewGroup): OtherVoiceMessageViewHolder
    fun createOtherTextMessage(parent: ViewGroup): OtherTextMessageViewHolder
    fun createButtons(parent: ViewGroup): ButtonsViewHolder
}
