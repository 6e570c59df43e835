// Stand-in for the chat SDK's message row holders and row helpers that the timeline's view-holder scope makes (the
// maker's library): the sticker, GIF, video, location, poll, contact, block and service rows (plain rows over the
// dependencies they are given), the voice rows' mapper and style, the rows' dispatcher and text formatter, and the
// types the scope reads from its parents (chat environment, voice and selection state, network state,
// reactions, chat settings and drafts), which keep nothing.
package unnamed

import android.app.Activity
import android.os.Looper
import com.yandex.messaging.internal.view.timeline.TimelineViewHolder
import com.yandex.messaging.internal.view.timeline.ViewHolderDependencies

class StickerMessageHolder(dependencies: ViewHolderDependencies) : TimelineViewHolder(dependencies)
class GifMessageHolder(dependencies: ViewHolderDependencies) : TimelineViewHolder(dependencies)
class VideoMessageHolder(dependencies: ViewHolderDependencies) : TimelineViewHolder(dependencies)
class LocationMessageHolder(dependencies: ViewHolderDependencies) : TimelineViewHolder(dependencies)
class PollMessageHolder(dependencies: ViewHolderDependencies) : TimelineViewHolder(dependencies)
class ContactMessageHolder(dependencies: ViewHolderDependencies) : TimelineViewHolder(dependencies)
class BlockMessageHolder(dependencies: ViewHolderDependencies) : TimelineViewHolder(dependencies)
class ServiceMessageHolder(dependencies: ViewHolderDependencies) : TimelineViewHolder(dependencies)

class VoiceTimelineStyle(@Suppress("unused") val activity: Activity)
class VoiceTimelineMapper(val style: VoiceTimelineStyle, val activity: Activity, val users: DisplayUserObservable?)

class TimelineDispatcher(val looper: Looper?, val apiCalls: Any?)
object TimelineHandlerFactory { @JvmStatic fun create(looper: Looper?, apiCalls: Any?) = TimelineDispatcher(looper, apiCalls) }

class MessageTextFormatter(@JvmField val coreModule: Any?)
object MessageTextFormatterFactory {
    @JvmStatic fun provide(coreModule: Any?) = MessageTextFormatter(coreModule)
    @JvmStatic fun create() = GivenFactory(arrayOf()) { MessageTextFormatter(null) }
}

class ChatEnvironmentSource
class TimelineVoiceState
class TimelineSelectionState
class NetworkState
class ReactionsRepository
class ChatSettingsStore
class ChatDraftStore
