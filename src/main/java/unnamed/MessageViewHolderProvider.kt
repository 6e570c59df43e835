/*
 * Creates timeline view holders for other users' messages and service items by pointing one shared
 * MessageComponent.Builder at the given parent, building a component and taking one holder from
 * it. createFactory only wraps the builder; every create method goes through buildComponent and
 * then calls the matching component accessor. Because the builder is shared by all calls, its
 * container view is overwritten on each call before build runs. The eight reject methods never
 * return a holder and always throw IllegalStateException, so own-message view types must not be
 * routed to this factory.
 */
package unnamed

import android.view.ViewGroup
import com.yandex.messaging.internal.view.timeline.OtherTextMessageViewHolder
import com.yandex.messaging.internal.view.timeline.suggest.ButtonsViewHolder
import com.yandex.messaging.internal.view.timeline.HiddenMessageViewHolder
import com.yandex.messaging.internal.view.timeline.UnsupportedMessageViewHolder
import com.yandex.messaging.internal.view.timeline.DivMessageViewHolder
import com.yandex.messaging.internal.view.timeline.ModeratedOutMessageViewHolder
import com.yandex.messaging.internal.view.timeline.OtherGalleryViewHolder
import com.yandex.messaging.internal.view.timeline.OtherImageViewHolder
import com.yandex.messaging.internal.view.timeline.OtherStickerViewHolder
import com.yandex.messaging.internal.view.timeline.RemovedMessageViewHolder
import com.yandex.messaging.internal.view.timeline.IncomingTechnicalMessageViewHolder
import com.yandex.messaging.internal.view.timeline.TechnicalMessageViewHolder
import com.yandex.messaging.internal.view.timeline.OutgoingTechnicalMessageViewHolder
import com.yandex.messaging.internal.view.timeline.voice.OtherStubVoiceMessageViewHolder

class MessageViewHolderProvider(

) {
    /**
     * Returns a new factory on each call, but all factories made from the same builder object
     * share it, so its container view is whatever parent was set last.
     */
    fun createFactory(builder: MessageComponent.Builder): MessageViewHolderFactory {
        return ComponentViewHolderFactory(builder)
    }

    /**
     * Turns each view-holder request into a component build plus one accessor call; it keeps no
     * state of its own besides the builder.
     */
    private class ComponentViewHolderFactory(
        private val builder: MessageComponent.Builder,
    ) : MessageViewHolderFactory {
        /**
         * A new exception is made per call, so its stack trace is filled in from the reject method
         * that asked for it.
         */
        private fun createOwnMessageError(): IllegalStateException {
            return IllegalStateException("Own messages not shown here")
        }

        /**
         * The container view must be set before build, because the builder is shared and would
         * otherwise build with the parent from the previous request.
         */
        private fun buildComponent(parent: ViewGroup): MessageComponent {
            return builder.containerView(parent).build()
        }

        override fun createHiddenMessage(parent: ViewGroup): HiddenMessageViewHolder {
            return buildComponent(parent).hiddenMessage()
        }

        /**
         * Declared as Nothing, so the call never completes normally and any own-message view type
         * sent here ends in an IllegalStateException.
         */
        override fun rejectOwnMessageOne(parent: ViewGroup): Nothing {
            throw createOwnMessageError()
        }

        override fun rejectOwnMessageTwo(parent: ViewGroup): Nothing {
            throw createOwnMessageError()
        }

        override fun rejectOwnMessageThree(parent: ViewGroup): Nothing {
            throw createOwnMessageError()
        }

        override fun rejectOwnMessageFour(parent: ViewGroup): Nothing {
            throw createOwnMessageError()
        }

        override fun rejectOwnMessageFive(parent: ViewGroup): Nothing {
            throw createOwnMessageError()
        }

        override fun rejectOwnMessageSix(parent: ViewGroup): Nothing {
            throw createOwnMessageError()
        }

        override fun rejectOwnMessageSeven(parent: ViewGroup): Nothing {
            throw createOwnMessageError()
        }

        override fun rejectOwnMessageEight(parent: ViewGroup): Nothing {
            throw createOwnMessageError()
        }

        /**
         * Plain, incoming and outgoing technical messages each use their own accessor and holder
         * type, so a new variant needs its own method here.
         */
        override fun createTechnicalMessage(parent: ViewGroup): TechnicalMessageViewHolder {
            return buildComponent(parent).technicalMessage()
        }

        override fun createModeratedOutMessage(parent: ViewGroup): ModeratedOutMessageViewHolder {
            return buildComponent(parent).moderatedOutMessage()
        }

        override fun createOtherImage(parent: ViewGroup): OtherImageViewHolder {
            return buildComponent(parent).otherImage()
        }

        override fun createOtherSticker(parent: ViewGroup): OtherStickerViewHolder {
            return buildComponent(parent).otherSticker()
        }

        override fun createUnsupportedMessage(parent: ViewGroup): UnsupportedMessageViewHolder {
            return buildComponent(parent).unsupportedMessage()
        }

        override fun createDivMessage(parent: ViewGroup): DivMessageViewHolder {
            return buildComponent(parent).divMessage()
        }

        override fun createIncomingTechnicalMessage(parent: ViewGroup): IncomingTechnicalMessageViewHolder {
            return buildComponent(parent).incomingTechnicalMessage()
        }

        override fun createIncomingMeetingEndedMessage(parent: ViewGroup): IncomingMeetingEndedMessageViewHolder {
            return buildComponent(parent).incomingMeetingEndedMessage()
        }

        override fun createOutgoingTechnicalMessage(parent: ViewGroup): OutgoingTechnicalMessageViewHolder {
            return buildComponent(parent).outgoingTechnicalMessage()
        }

        override fun createOtherGallery(parent: ViewGroup): OtherGalleryViewHolder {
            return buildComponent(parent).otherGallery()
        }

        override fun createOtherStubVoiceMessage(parent: ViewGroup): OtherStubVoiceMessageViewHolder {
            return buildComponent(parent).otherStubVoiceMessage()
        }

        override fun createOtherPollMessage(parent: ViewGroup): OtherPollMessageViewHolder {
            return buildComponent(parent).otherPollMessage()
        }

        override fun createOutgoingMeetingEndedMessage(parent: ViewGroup): OutgoingMeetingEndedMessageViewHolder {
            return buildComponent(parent).outgoingMeetingEndedMessage()
        }

        override fun createRemovedMessage(parent: ViewGroup): RemovedMessageViewHolder {
            return buildComponent(parent).removedMessage()
        }

        override fun createOtherFileMessage(parent: ViewGroup): OtherFileMessageViewHolder {
            return buildComponent(parent).otherFileMessage()
        }

        override fun createOtherVoiceMessage(parent: ViewGroup): OtherVoiceMessageViewHolder {
            return buildComponent(parent).otherVoiceMessage()
        }

        override fun createOtherTextMessage(parent: ViewGroup): OtherTextMessageViewHolder {
            return buildComponent(parent).otherTextMessage()
        }

        /**
         * Suggest buttons are built the same way as message holders, with the same parent and
         * shared builder.
         */
        override fun createButtons(parent: ViewGroup): ButtonsViewHolder {
            return buildComponent(parent).buttons()
        }
    }
}
