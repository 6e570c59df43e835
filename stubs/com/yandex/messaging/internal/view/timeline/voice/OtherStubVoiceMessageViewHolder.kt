// Stand-in for the chat SDK's voice message row holder (the maker's library): the row holder types its message
// component builds, plain (their rows are not part of this build).
package com.yandex.messaging.internal.view.timeline.voice

import android.view.View
import com.yandex.messaging.internal.view.timeline.TimelineViewHolder
import com.yandex.messaging.internal.view.timeline.ViewHolderDependencies

class OtherStubVoiceMessageViewHolder(itemView: View, dependencies: ViewHolderDependencies) : TimelineViewHolder(itemView, dependencies)
