// Stand-in for the chat SDK's timeline list parts and their generated factories (the rest of the maker's library):
// each factory is a provider that makes its class in the class's constructor order (GivenFactory is the graph's
// factory helper); the stand-in classes keep the providers they are given, so nothing behind them is made before it
// is asked for. The built ButtonsAdapter, AudioPlayer and TimelineUnreadCountObservable are made through their
// constructors (a buttons row whose clicks do nothing; no unread count yet).
package unnamed

import com.yandex.messaging.audio.AudioPlayer
import com.yandex.messaging.internal.view.timeline.common.TimelineUnreadCountObservable
import com.yandex.messaging.internal.view.timeline.suggest.ButtonsAdapter

class TimelineScrollController(vararg val given: Any?)
class TimelineReadMarker(vararg val given: Any?)
class TimelineItemCache(vararg val given: Any?)
class TimelineItemComponentHolder(vararg val given: Any?)
class TimelineCoroutineScope(vararg val given: Any?)
class ChatSubscriptionState(vararg val given: Any?)
class MessageHighlighter(vararg val given: Any?)
class VoicePlayback(vararg val given: Any?)
class VoiceMessageController(vararg val given: Any?)
class UrlPreviewCache(vararg val given: Any?)
class UrlPreviews(vararg val given: Any?)
class UrlPreviewController(vararg val given: Any?)
class ReplyAction(vararg val given: Any?)
class ForwardAction(vararg val given: Any?)
class EditAction(vararg val given: Any?)
class ShareAction(vararg val given: Any?)
class ReportAction(vararg val given: Any?)
class SelectAction(vararg val given: Any?)
class PinAction(vararg val given: Any?)
class CopyAction(vararg val given: Any?)
class MessageActionsSet(vararg val given: Any?)
class MessageActionsController(vararg val given: Any?)
class MessageViewDependencies(vararg val given: Any?)
class BubbleShapeCache(vararg val given: Any?)
class BubbleDrawables(vararg val given: Any?)
class TimelineSwipeHelper(vararg val given: Any?)
class MessageClickHandler(vararg val given: Any?)
class TimelineStatusBar(vararg val given: Any?)
class MessageTimeFormatter(vararg val given: Any?)
class MessageBubbleDecorator(vararg val given: Any?)
class ThreadBubbleDecoration(vararg val given: Any?)
class TimelineHeaderConfig(vararg val given: Any?)
class TimelineViewHolderCreator(vararg val given: Any?)

class AudioPlayerBar(vararg val given: Any?)
class DeleteMessageDialog(vararg val given: Any?)
class MentionPopup(vararg val given: Any?)
class ContactsUseCase(vararg val given: Any?)
class MentionSuggest(vararg val given: Any?)
class ChatAccessChecker(vararg val given: Any?)
class MentionController(vararg val given: Any?)
class WorkflowStatusFormatter(vararg val given: Any?)
class ChatMembersCounter(vararg val given: Any?)
class MembersSubtitle(vararg val given: Any?)
class ChatNameObservable(vararg val given: Any?)
class ChatTypeUseCase(vararg val given: Any?)
class ChatIconLoader(vararg val given: Any?)
class AttachmentsLimits(vararg val given: Any?)

class ChatInputUnblockView(vararg val given: Any?)
class StickerImageLoader(vararg val given: Any?)

/**
 * In this stub, each of these factories passes the given objects (the providers themselves)
 * straight into the constructor and never calls get() on them, so nothing behind them is ever
 * made. A Dagger-generated factory calls get() on each provider and passes the results to the
 * constructor.
 */
object TimelineScrollControllerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineScrollController(*given) } }
object TimelineReadMarkerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineReadMarker(*given) } }
object TimelineItemCacheFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineItemCache(*given) } }
object TimelineItemComponentHolderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineItemComponentHolder(*given) } }
object TimelineCoroutineScopeFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineCoroutineScope(*given) } }
object ChatSubscriptionStateFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatSubscriptionState(*given) } }
object MessageHighlighterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MessageHighlighter(*given) } }
object VoicePlaybackFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { VoicePlayback(*given) } }
object VoiceMessageControllerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { VoiceMessageController(*given) } }
object UrlPreviewCacheFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { UrlPreviewCache(*given) } }
object UrlPreviewsFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { UrlPreviews(*given) } }
object UrlPreviewControllerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { UrlPreviewController(*given) } }
object ReplyActionFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ReplyAction(*given) } }
object ForwardActionFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ForwardAction(*given) } }
object EditActionFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { EditAction(*given) } }
object ShareActionFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ShareAction(*given) } }
object ReportActionFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ReportAction(*given) } }
object SelectActionFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { SelectAction(*given) } }
object PinActionFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { PinAction(*given) } }
object CopyActionFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { CopyAction(*given) } }
object MessageActionsSetFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MessageActionsSet(*given) } }
object MessageActionsControllerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MessageActionsController(*given) } }
object MessageViewDependenciesFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MessageViewDependencies(*given) } }
object BubbleShapeCacheFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { BubbleShapeCache(*given) } }
object BubbleDrawablesFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { BubbleDrawables(*given) } }
object TimelineSwipeHelperFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineSwipeHelper(*given) } }
object MessageClickHandlerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MessageClickHandler(*given) } }
object TimelineStatusBarFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineStatusBar(*given) } }
object MessageTimeFormatterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MessageTimeFormatter(*given) } }
object MessageBubbleDecoratorFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MessageBubbleDecorator(*given) } }
object ThreadBubbleDecorationFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ThreadBubbleDecoration(*given) } }
object TimelineHeaderConfigFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineHeaderConfig(*given) } }
object TimelineViewHolderCreatorFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineViewHolderCreator(*given) } }
/**
 * These three factories ignore every provider they are given. ButtonsAdapter gets a click handler
 * that does nothing, and AudioPlayer and TimelineUnreadCountObservable are built with no
 * arguments, whereas a Dagger-generated factory hands each constructor the values its providers
 * give.
 */
object ButtonsAdapterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ButtonsAdapter {} } }
object AudioPlayerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { AudioPlayer() } }
object TimelineUnreadCountObservableFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineUnreadCountObservable() } }
object MessageTranslationsStoreFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { com.yandex.messaging.internal.view.timeline.translations.MessageTranslationsStore(*given) } }
object ChatTranslationSubscribeUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { com.yandex.messaging.internal.translator.ChatTranslationSubscribeUseCase(*given) } }
object ChatTranslatorViewControllerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { com.yandex.messaging.internal.view.timeline.translations.ChatTranslatorViewController(*given) } }
object AudioPlayerBarFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { AudioPlayerBar(*given) } }
object DeleteMessageDialogFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { DeleteMessageDialog(*given) } }
object MentionPopupFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MentionPopup(*given) } }
object ContactsUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ContactsUseCase(*given) } }
object MentionSuggestFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MentionSuggest(*given) } }
object ChatAccessCheckerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatAccessChecker(*given) } }
object MentionControllerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MentionController(*given) } }
object WorkflowStatusFormatterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { WorkflowStatusFormatter(*given) } }
object ChatMembersCounterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatMembersCounter(*given) } }
object MembersSubtitleFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MembersSubtitle(*given) } }
object ChatNameObservableFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatNameObservable(*given) } }
object ChatTypeUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatTypeUseCase(*given) } }
object ChatIconLoaderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatIconLoader(*given) } }
object AttachmentsLimitsFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { AttachmentsLimits(*given) } }
object DeleteMessageUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { com.yandex.messaging.chat.DeleteMessageUseCase(*given) } }
object GetThreadMessagePreviewUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { com.yandex.messaging.internal.GetThreadMessagePreviewUseCase(*given) } }
object ChatInputUnblockViewFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatInputUnblockView(*given) } }
object StickerImageLoaderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { StickerImageLoader(*given) } }
object ChatInputUnblockBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { com.yandex.messaging.input.bricks.ChatInputUnblockBrick(*given) } }
