// Stand-in for the chat SDK's generated factories of the thread list's scopes (the rest of the maker's library): each is
// a provider that makes its class in the class's constructor order (GivenFactory is the graph's factory helper). The
// stand-in classes are handed the providers themselves, so nothing behind them is made before it is asked for; the built
// classes (the thread list's scroll frame rate reporter, the markdown span and its factory) are made through their
// constructors, with the plain value of a type where no provider gives one.
package unnamed

import com.yandex.messaging.domain.threads.CanShowThreadListUseCase
import com.yandex.messaging.domain.threads.GetThreadCountUseCase
import com.yandex.messaging.domain.threads.GetThreadListUseCase
import com.yandex.messaging.formatting.DefaultSpanCreator
import com.yandex.messaging.input.voice.reply.VoiceMessageReplyController
import com.yandex.messaging.input.voice.reply.VoiceMessageReplyTrackLoader
import com.yandex.messaging.internal.urlpreview.reporter.UrlPreviewReporter
import com.yandex.messaging.internal.view.timeline.MessageViewsRefresher
import com.yandex.messaging.internal.view.timeline.TimelineController
import com.yandex.messaging.internal.view.timeline.TimelineHolder
import com.yandex.messaging.internal.view.timeline.overlay.OverlayHelper
import com.yandex.messaging.internal.view.timeline.translations.MessageTranslationUpdater
import com.yandex.messaging.internal.view.timeline.translations.MessageTranslationsState
import com.yandex.messaging.audio.PlayerHolder
import com.yandex.messaging.markwon.MarkwonFormattingController
import com.yandex.messaging.ui.threadlist.ThreadListBrick
import com.yandex.messaging.ui.threadlist.ThreadListHandler
import com.yandex.messaging.ui.threadlist.ThreadListUi
import com.yandex.messaging.ui.timeline.TimelineBubbles
import com.yandex.messaging.ui.timeline.TimelineConfig
import dagger.internal.Provider

/**
 * Each factory here passes the arguments of create, which are the graph's providers, straight into
 * the built class's constructor. A Dagger-generated factory does otherwise: its get() calls get()
 * on each provider and passes the resulting values, except where the constructor itself declares a
 * Provider or Lazy parameter.
 */
object ThreadListUiFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ThreadListUi(*given) } }
object ThreadListPresenterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ThreadListPresenter(*given) } }
object TimelineDefaultsFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineDefaults(*given) } }
object TimelineSchedulerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineScheduler(*given) } }
object TimelineControllerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineController(*given) } }
object ThreadListHandlerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ThreadListHandler(*given) } }
object MessageEventsSourceFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MessageEventsSource(*given) } }
object GetThreadListUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { GetThreadListUseCase(*given) } }
object ThreadListAdapterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ThreadListAdapter(*given) } }
object ThreadListDelegateFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ThreadListDelegate(*given) } }
object TimelineAdapterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineAdapter(*given) } }
object TimelineHolderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineHolder(*given) } }
object TimelineBubblesSourceFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineBubblesSource(*given) } }
object TimelineBubblesFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineBubbles() } }
object QuoteProviderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { QuoteProvider(*given) } }
object AttachmentLoaderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { AttachmentLoader(*given) } }
object PlayerHolderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { PlayerHolder(*given) } }
object PlayerControllerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { PlayerController(*given) } }
object GetThreadCountUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { GetThreadCountUseCase(*given) } }
object CanShowThreadListUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { CanShowThreadListUseCase(*given) } }
object ThreadListBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ThreadListBrick(*given) } }
object MessagesSourceFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MessagesSource(*given) } }
object OverlayHelperFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { OverlayHelper() } }
object DecorationsSourceFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { DecorationsSource(*given) } }
object DiskSpaceCheckerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { DiskSpaceChecker(*given) } }
object DivContextFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { DivContext(*given) } }
object ChatSettingsFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatSettings(*given) } }
object PermissionProviderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { PermissionProvider(*given) } }
object AttachmentsProviderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { AttachmentsProvider(*given) } }
object UrlPreviewReporterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { UrlPreviewReporter(*given) } }

/** The piece's DataStoreFactory (that name is the mob module's storage factory, a first-commit class). */
object ThreadListDataStoreFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { DataStore(*given) } }

/** The piece casts what create gives back to this class and hands it on as the binder's source. */
class DivBinderFactory private constructor(given: Array<out Any?>) : GivenFactory<DivBinder>(given, { DivBinder(*it) }) {
    companion object {
        @JvmStatic fun create(vararg given: Any?) = DivBinderFactory(given)
    }
}

object ThreadListScrollFrameRateReporterFactory {
    @JvmStatic fun create(vararg given: Any?): Provider<ThreadListScrollFrameRateReporter> = object : GivenFactory<ThreadListScrollFrameRateReporter>(given) {
        override fun get() = ThreadListScrollFrameRateReporter(activity, at<AnalyticsReporter>(1) { error("no analytics given") },
            at(2) { HostNameProvider() }, at(3) { ConnectionStatusHolder() })
    }
}

/** The span creator, the markdown toggle and the formatting controller, in that order. */
internal object MarkdownSpanFactory2Provider {
    @JvmStatic fun create(vararg given: Any?): Provider<MarkdownSpanFactory2> = object : GivenFactory<MarkdownSpanFactory2>(given) {
        override fun get() = MarkdownSpanFactory2(at<DefaultSpanCreator>(0) { error("no span creator given") },
            javax.inject.Provider { at(1) { BoolFeature() } }, at<MarkwonFormattingController>(2) { error("no formatting controller given") })
    }
}

object MarkdownSpanProvider {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MarkdownSpan(GivenValues.first(it, SpanCreator::class.java)) }
}

object MessageViewsRefresherFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MessageViewsRefresher() } }
object ChatInputParamsFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatInputParams(*given) } }
object ChatStateHolderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatStateHolder(*given) } }
object ChatBrickCreatorFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatBrickCreator(*given) } }
object ChatViewBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatViewBrick(*given) } }
object ThreadChatBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ThreadChatBrick(*given) } }
object VoiceMessageReplyTrackLoaderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { VoiceMessageReplyTrackLoader(*given) } }
object VoiceMessageReplyControllerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { VoiceMessageReplyController(*given) } }
object VoiceReplyBinderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { VoiceReplyBinder(*given) } }
object ChatBinderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatBinder(*given) } }
object MessageTranslationsStateFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MessageTranslationsState(*given) } }
object TimelineConfigFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineConfig(*given) } }
object MessageTranslationUpdaterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MessageTranslationUpdater(*given) } }
