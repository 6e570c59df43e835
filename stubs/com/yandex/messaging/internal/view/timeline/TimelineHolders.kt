// Stand-in for the chat SDK's own and other message row holders that the timeline's view-holder scope makes (the
// maker's library): plain rows over the dependencies they are given (their rows are not part of this build), and
// the rows' text helper, which keeps the formatter and environments it is given.
package com.yandex.messaging.internal.view.timeline

import android.view.ViewGroup

class OwnFileMessageViewHolder(dependencies: ViewHolderDependencies) : TimelineViewHolder(dependencies)
class OwnImageMessageViewHolder(dependencies: ViewHolderDependencies) : TimelineViewHolder(dependencies)
class OtherImageMessageViewHolder(dependencies: ViewHolderDependencies) : TimelineViewHolder(dependencies)
class OwnGalleryMessageViewHolder(dependencies: ViewHolderDependencies) : TimelineViewHolder(dependencies)
class OtherGalleryMessageViewHolder(dependencies: ViewHolderDependencies) : TimelineViewHolder(dependencies)
class OwnTextMessageViewHolder(dependencies: ViewHolderDependencies) : TimelineViewHolder(dependencies)
class UrlPreviewViewHolder(dependencies: ViewHolderDependencies) : TimelineViewHolder(dependencies)
class CallInfoViewHolder(dependencies: ViewHolderDependencies) : TimelineViewHolder(dependencies)
class ForwardedMessageViewHolder(dependencies: ViewHolderDependencies) : TimelineViewHolder(dependencies)
class ChatHeaderViewHolder(@Suppress("unused") val container: ViewGroup, dependencies: ViewHolderDependencies) :
    TimelineViewHolder(dependencies)

class TimelineTextHelper(val formatter: Any?, val environment: Any?, val chatEnvironment: Any?) {
    companion object {
        @JvmStatic fun create(formatter: Any?, environment: Any?, chatEnvironment: Any?): Any = TimelineTextHelper(formatter, environment, chatEnvironment)
    }
}
