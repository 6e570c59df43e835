// Stand-in for the chat SDK's own voice message row holder (the maker's library): a plain row over the dependencies
// it is given, with the activity's resources (its rows are not part of this build).
package com.yandex.messaging.internal.view.timeline.voice

import android.app.Activity
import com.yandex.messaging.internal.view.timeline.TimelineViewHolder
import com.yandex.messaging.internal.view.timeline.ViewHolderDependencies

class OwnVoiceMessageViewHolder(@Suppress("unused") val resources: Resources, dependencies: ViewHolderDependencies) :
    TimelineViewHolder(dependencies) {
    class Resources(@Suppress("unused") val activity: Activity)
}
