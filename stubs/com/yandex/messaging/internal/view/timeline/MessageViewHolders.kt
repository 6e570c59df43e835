// Stand-in for the chat SDK's timeline row holders (the maker's library): the row holder types its message
// component and the timeline's view-holder scope build, plain (their rows are not part of this build).
package com.yandex.messaging.internal.view.timeline

import android.view.View

class HiddenMessageViewHolder(itemView: View, dependencies: ViewHolderDependencies) : TimelineViewHolder(itemView, dependencies)

class TechnicalMessageViewHolder(itemView: View, dependencies: ViewHolderDependencies) : TimelineViewHolder(itemView, dependencies) {
    constructor(dependencies: ViewHolderDependencies) : this(View(dependencies.context), dependencies)
}

class ModeratedOutMessageViewHolder(itemView: View, dependencies: ViewHolderDependencies) : TimelineViewHolder(itemView, dependencies)

class OtherImageViewHolder(itemView: View, dependencies: ViewHolderDependencies) : TimelineViewHolder(itemView, dependencies)

class OtherStickerViewHolder(itemView: View, dependencies: ViewHolderDependencies) : TimelineViewHolder(itemView, dependencies)

class UnsupportedMessageViewHolder(itemView: View, dependencies: ViewHolderDependencies) : TimelineViewHolder(itemView, dependencies) {
    constructor(dependencies: ViewHolderDependencies) : this(View(dependencies.context), dependencies)
}

class DivMessageViewHolder(itemView: View, dependencies: ViewHolderDependencies) : TimelineViewHolder(itemView, dependencies) {
    constructor(dependencies: ViewHolderDependencies) : this(View(dependencies.context), dependencies)
}

class IncomingTechnicalMessageViewHolder(itemView: View, dependencies: ViewHolderDependencies) : TimelineViewHolder(itemView, dependencies)

class OutgoingTechnicalMessageViewHolder(itemView: View, dependencies: ViewHolderDependencies) : TimelineViewHolder(itemView, dependencies)

class OtherGalleryViewHolder(itemView: View, dependencies: ViewHolderDependencies) : TimelineViewHolder(itemView, dependencies)

class RemovedMessageViewHolder(itemView: View, dependencies: ViewHolderDependencies) : TimelineViewHolder(itemView, dependencies) {
    constructor(dependencies: ViewHolderDependencies) : this(View(dependencies.context), dependencies)
}

class OtherTextMessageViewHolder(itemView: View, dependencies: ViewHolderDependencies) : TimelineViewHolder(itemView, dependencies) {
    constructor(dependencies: ViewHolderDependencies) : this(View(dependencies.context), dependencies)
}
