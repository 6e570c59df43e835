/*
 * Shows an image message in the timeline. It wires the image view and progress indicator into a
 * MessageImageLoader and creates an overlay helper over the message container. The timeline
 * decorator is switched off at construction. On bind, the base binding runs first, then the loader
 * gets the loaded state and the overlay is bound with the current message state. Teardown runs in
 * reverse: unbind releases the overlay before the base, and recycle cancels loading and clears the
 * image before the base recycle.
 */
package com.yandex.messaging.internal.view.timeline

import android.view.View
import android.view.ViewGroup
import com.yandex.messaging.internal.view.custom.ProgressIndicator
import com.yandex.messaging.internal.view.timeline.overlay.OverlayHelper
import com.yandex.messaging.views.LimitedRoundImageView
import unnamed.MessageCursor
import unnamed.R

/**
 * Base view holder for image messages
 */
abstract class BaseImageMessageViewHolder(
    itemView: View,
    dependencies: ViewHolderDependencies
) : BaseMessageViewHolder(itemView, dependencies) {

    open val overlayHelper: OverlayHelper =
        dependencies.overlayFactory().create(itemView as ViewGroup, messageContainer)
    private val imageView: LimitedRoundImageView = itemView.findViewById(R.id.dialog_item_image)!!
    private val progressIndicator = itemView.findViewById<ProgressIndicator>(R.id.progress)!!
    private val imageLoader = MessageImageLoader(
        imageView,
        progressIndicator,
        imageManager,
        dependencies.analyticsReporter(),
        dependencies.experimentConfig(),
        stopCurrentGif = {
            if (!isLoaded && isVisibleToUser) {
                // When the message is not loaded yet and is visible, the local image is opened if
                // a local ref exists, and true is returned even when it doesn't; in every other
                // case false is returned.
                localMessageRef?.let(actionHandler::openLocalImage)
                true
            } else false
        },
        gifLoadingStrategy = MessageImageLoader.GifLoadingStrategy.ONLY_TINY,
        gifCompressStrategy = MessageImageLoader.GifCompressStrategy.TIMELINE,
        isClickable = true
    )

    private val viewsRefresher get() = viewsHolder.messageViewsRefresher()

    /**
     * Final, so every image holder gets a 10 top margin, which the base converts to pixels and
     * applies only when a reply or forwarded header is shown.
     */
    final override val topMargin = 10

    protected val roundImageView: LimitedRoundImageView
        get() = imageView

    override val messageViewsRefresher: MessageViewsRefresher
        get() = viewsRefresher

    init {
        timelineDecorator.disable()
    }

    public override fun getContentView(): View {
        return imageView
    }

    override fun bind(data: MessageCursor, updateState: State) {
        super.bind(data, updateState)
        imageLoader.updateLoadedState(isLoaded)
        // The loader has already received the state above; here only the indicator is forced
        // hidden for messages not marked loaded.
        if (!isLoaded) {
            progressIndicator.hide()
        }
        overlayHelper.bind(messageState, data, viewsHolder.timelineConfig())
    }

    override fun unbind() {
        messageStateHolder.setIsAnimateWhenFinishEditing(false)
        overlayHelper.unbind()
        super.unbind()
    }

    override fun recycle() {
        // Cancelling before clearing keeps a pending load from putting an image back into the
        // cleared view.
        imageLoader.cancel()
        imageView.clearImage()
        super.recycle()
    }

    override fun isOverlayShown() = overlayHelper.isShown()

    fun applyConfiguration(configuration: MessageImageLoader.Configuration) {
        imageLoader.setConfiguration(configuration)
    }

}
