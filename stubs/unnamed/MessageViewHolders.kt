// Stand-in for the chat SDK's meeting, poll, file and voice row holders (the maker's library): the row holder types its message
// component and the timeline's view-holder scope build, plain (their rows are not part of this build).
package unnamed

import android.view.View
import com.yandex.messaging.internal.view.timeline.TimelineViewHolder
import com.yandex.messaging.internal.view.timeline.ViewHolderDependencies

class IncomingMeetingEndedMessageViewHolder(itemView: View, dependencies: ViewHolderDependencies) : TimelineViewHolder(itemView, dependencies)

class OtherPollMessageViewHolder(itemView: View, dependencies: ViewHolderDependencies) : TimelineViewHolder(itemView, dependencies)

class OutgoingMeetingEndedMessageViewHolder(itemView: View, dependencies: ViewHolderDependencies) : TimelineViewHolder(itemView, dependencies)

class OtherFileMessageViewHolder(itemView: View, dependencies: ViewHolderDependencies) : TimelineViewHolder(itemView, dependencies) {
    constructor(dependencies: ViewHolderDependencies) : this(View(dependencies.context), dependencies)
}

class OtherVoiceMessageViewHolder(itemView: View, dependencies: ViewHolderDependencies) : TimelineViewHolder(itemView, dependencies) {
    constructor(@Suppress("UNUSED_PARAMETER") resources: Resources, dependencies: ViewHolderDependencies) : this(View(dependencies.context), dependencies)

    class Resources(@Suppress("unused") val activity: android.app.Activity)
}
