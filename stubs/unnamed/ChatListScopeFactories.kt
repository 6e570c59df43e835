// Stand-in for the chat SDK's generated factories of the chat list's scopes (the rest of the maker's library): each is a
// provider that makes its class in the class's constructor order. The list's stand-in classes are handed the providers
// themselves (they hold them, and nothing reads them yet, so nothing behind them is made before it is asked for); the built
// classes (the status picker's bricks and adapters, the status view, the long-press menu's controller, its tracker, the
// call starter) are made through their constructors; where a provider gives nothing of a type they take, the plain
// stand-in of that type (GivenFactory is the graph's factory helper). `provide` helpers make their class from what they
// are given at once.
package unnamed

import android.app.Activity
import android.content.res.Resources
import com.yandex.messaging.domain.GetDisplayedConnectionStatusUseCase
import com.yandex.messaging.domain.chat.IsOrganizationUpdateAvailableUseCase
import com.yandex.messaging.domain.chat.UpdateOrganizationUseCase
import com.yandex.messaging.domain.personal.GetPersonalOrganizationsUseCase
import com.yandex.messaging.domain.statuses.GetCurrentPersonalStatusUseCase
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase
import com.yandex.messaging.domain.statuses.GetPersonalStatusesUseCase
import com.yandex.messaging.internal.GetChatInfoUseCase
import com.yandex.messaging.internal.GetChatNameUseCase
import com.yandex.messaging.internal.GetConnectionStatusUseCase
import com.yandex.messaging.internal.actions.Actions
import com.yandex.messaging.internal.avatar.AvatarCreator
import com.yandex.messaging.internal.menu.ChatHolderDialogMenuViewController
import com.yandex.messaging.internal.menu.ChatMenuTracker
import com.yandex.messaging.internal.view.chat.GetPinnedChatsUseCase
import com.yandex.messaging.telemost.TelemostController
import com.yandex.messaging.telemost.domain.OngoingMeetingInteractor
import com.yandex.messaging.ui.calls.CallIndicationBrick
import com.yandex.messaging.ui.calls.CallTimer
import com.yandex.messaging.ui.chatlist.ChatListBrick
import com.yandex.messaging.ui.chatlist.ChatListUi
import com.yandex.messaging.ui.chatlist.GetChannelsDiscoveryUseCase
import com.yandex.messaging.ui.chatlist.banner.ChatListBannerAdapter
import com.yandex.messaging.ui.chatlist.discovery.ChannelsDiscoveryDelegate
import com.yandex.messaging.ui.chatlist.discovery.logger.ChannelsDiscoveryLogger
import com.yandex.messaging.ui.chatlist.toolbar.ChatListToolbarBrick
import com.yandex.messaging.ui.chatlist.toolbar.ChatListToolbarUi
import com.yandex.messaging.ui.settings.PersonalOrganizationsAdapter
import com.yandex.messaging.ui.statuses.ChoosePersonalStatusBrick
import com.yandex.messaging.ui.statuses.ChoosePersonalStatusDialog
import com.yandex.messaging.ui.statuses.ChoosePersonalStatusDurationBrick
import com.yandex.messaging.ui.statuses.ChoosePersonalStatusListener
import com.yandex.messaging.ui.statuses.PersonalStatusBrick
import com.yandex.messaging.ui.statuses.PersonalStatusDurationAdapter
import com.yandex.messaging.ui.statuses.UserStatusUi
import com.yandex.messaging.ui.statuses.adapter.PersonalStatusAdapter
import com.yandex.messaging.ui.statuses.adapter.PersonalStatusAdapterComponent
import dagger.internal.Provider

private fun GivenFactory<*>.value(i: Int): Any? = GivenValues.at(given, i)

/**
 * Every factory from here to ChatListBrickFactory hands its class the providers exactly as create
 * received them, so the class gets wrappers, not made values. A Dagger-generated factory's get()
 * instead calls get() on each provider it holds and passes the results to the constructor.
 */
object ChatListUiFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatListUi(*given) } }
object ChatListBannerAdapterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatListBannerAdapter(*given) } }
object ChatListMapperFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatListMapper(*given) } }
object ChatListFooterBannerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatListFooterBanner(*given) } }
object ChatListHeaderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatListHeader(*given) } }
object ChatListEventsFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatListEvents(*given) } }
object ChatListConfigFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatListConfig(*given) } }
object ChannelsDiscoveryDelegateFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChannelsDiscoveryDelegate(*given) } }
object ChatListAnalyticsFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatListAnalytics(*given) } }
object ChatListEffectsFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatListEffects(*given) } }
object ChatListSearchFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatListSearch(*given) } }
object ChatListContentAdapterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatListContentAdapter(*given) } }
object GetChannelsDiscoveryUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { GetChannelsDiscoveryUseCase(*given) } }
object GetDisplayedConnectionStatusUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { GetDisplayedConnectionStatusUseCase(*given) } }
object ChatListToolbarUiFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatListToolbarUi(*given) } }
object ChatListStatusControllerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatListStatusController(*given) } }
object ChatListSettingsControllerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatListSettingsController(*given) } }
object ChatListToolbarBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatListToolbarBrick(*given) } }
object CallIndicationUiFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { CallIndicationUi(*given) } }
object CallTimerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { CallTimer(*given) } }
object CallIndicationBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { CallIndicationBrick(*given) } }
object ChannelsDiscoveryLoggerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChannelsDiscoveryLogger(*given) } }
object ChatListSectionsFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatListSections(*given) } }
object ChatListAnimatorFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatListAnimator(*given) } }
object ChatListFilterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatListFilter(*given) } }
object ChatListBannersFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatListBanners(*given) } }
object ChatListItemAdapterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatListItemAdapter(*given) } }
object ChatListBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatListBrick(*given) } }
/**
 * The GivenFactory keeps an empty array, and the arguments go straight into ChatListMode. A
 * Dagger-generated factory keeps what create was given, so here anything that reads this factory's
 * given values finds none.
 */
object ChatListModeFactory { @JvmStatic fun create(vararg params: Any?) = GivenFactory(arrayOf<Any?>()) { ChatListMode(*params) } }
object TimeProviderFactory { @JvmStatic fun create() = GivenFactory<TimeProvider>(arrayOf()) { TimeProvider() } }
object PersonalStatusCreatorFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { PersonalStatusCreator(*given) } }
object PersonalStatusRepositoryFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { PersonalStatusRepository(*given) } }
object ChatHolderMenuPresenterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatHolderMenuPresenter(*given) } }
object StatusFormatterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { StatusFormatter(*given) } }
object OnboardingPermissionRequesterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { OnboardingPermissionRequester(*given) } }
object PermissionManagerFactory {
    @JvmStatic fun create(fragment: Provider<*>) = GivenFactory<com.yandex.alicekit.core.permissions.PermissionManager>(arrayOf(fragment)) {
        object : com.yandex.alicekit.core.permissions.PermissionManager {}
    }

    /** The thread list's: its module comes first, the fragment second. */
    @JvmStatic fun create(args: Any?, fragment: Provider<*>) = create(fragment)
}

object ChatScopeBridgeProviderFactory { @JvmStatic fun provide(vararg given: Any?) = ChatScopeBridgeProvider(*given) }
object ChatListStateProviderFactory { @JvmStatic fun provide(vararg given: Any?) = ChatListStateProvider(*given) }
object MessengerHostFactory { @JvmStatic fun provide(hosts: javax.inject.Provider<*>?): Any? = hosts?.get() }
object MessengerHostUrlFactory { @JvmStatic fun provide(hosts: javax.inject.Provider<*>?): Any? = hosts?.get() }
/** The chat list's message formatter: a MarkdownSpan (the profile's markwon controller takes no part in it yet). */
object MarkdownSpanCreatorFactory { @JvmStatic fun provide(markwon: javax.inject.Provider<*>?) = MarkdownSpan() }

object PersonalStatusUiFactory { @JvmStatic fun create(vararg given: Any?): Provider<UserStatusUi> = object : GivenFactory<UserStatusUi>(given) { override fun get() = UserStatusUi(activity) } }
object StatusDialogTitleFactory { @JvmStatic fun create(vararg given: Any?): Provider<TopBarBrick> = object : GivenFactory<TopBarBrick>(given) { override fun get() = TopBarBrick(activity) } }
object GetPersonalStatusesUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { GetPersonalStatusesUseCase() } }
object GetStatusDurationsUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { GetStatusesDurationUseCase() } }
object ChoosePersonalStatusDialogFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChoosePersonalStatusDialog() } }

object PersonalStatusAdapterFactory {
    @JvmStatic fun create(vararg given: Any?): Provider<PersonalStatusAdapter> = object : GivenFactory<PersonalStatusAdapter>(given) {
        override fun get() =
            PersonalStatusAdapter(activity, value(1) as PersonalStatusAdapterComponent.Builder)
    }
}

object PersonalStatusBrickFactory {
    @JvmStatic fun create(vararg given: Any?): Provider<PersonalStatusBrick> = object : GivenFactory<PersonalStatusBrick>(given) {
        override fun get() =
            PersonalStatusBrick(value(0) as UserStatusUi, at<GetCurrentPersonalStatusUseCase>(1) { error("no current status") },
                at(2) { GetConnectionStatusUseCase() }, Provider { value(3) as ChoosePersonalStatusDialog })
    }
}

internal object ChoosePersonalStatusBrickFactory {
    @JvmStatic fun create(vararg given: Any?): Provider<ChoosePersonalStatusBrick> = object : GivenFactory<ChoosePersonalStatusBrick>(given) {
        override fun get() =
            ChoosePersonalStatusBrick(activity, at(1) { GetPersonalStatusesUseCase() }, at<GetCurrentPersonalStatusUseCase>(2) { error("no current status") },
                value(3) as ChoosePersonalStatusListener, value(4) as PersonalStatusAdapter, at(5) { UserStatusReporter() },
                at(6) { TopBarBrick(activity) }, FeatureProvider { at(7) { StatusFeature() } })
    }
}

internal object ChoosePersonalStatusDurationBrickFactory {
    @JvmStatic fun create(vararg given: Any?): Provider<ChoosePersonalStatusDurationBrick> = object : GivenFactory<ChoosePersonalStatusDurationBrick>(given) {
        override fun get() =
            ChoosePersonalStatusDurationBrick(activity, value(1) as PersonalStatusDurationAdapter, value(2) as ChoosePersonalStatusListener,
                at(3) { GetStatusesDurationUseCase() }, at(4) { TopBarBrick(activity) }, at(5) { StatusFeature() })
    }
}

object PersonalStatusDurationAdapterFactory {
    @JvmStatic fun create(vararg given: Any?): Provider<PersonalStatusDurationAdapter> = object : GivenFactory<PersonalStatusDurationAdapter>(given) {
        override fun get() =
            PersonalStatusDurationAdapter(activity, value(1) as ChoosePersonalStatusDialogDelegate, at(2) { GetDeadlineStringUseCase() })
    }
}

object CallStarterFactory {
    @JvmStatic fun create(vararg given: Any?): Provider<CallStarter> = object : GivenFactory<CallStarter>(given) {
        override fun get() =
            CallStarter(at(0) { MakeCallDelegate { _, _ -> } }, at(1) { OngoingMeetingInteractor() },
                at(2) { error("no router") })
    }
}

/** The long-press menu's controller; the piece's inputs by place (the ongoing meeting at 11). */
internal object ChatHolderDialogMenuViewControllerFactory {
    @JvmStatic fun create(vararg given: Any?): Provider<ChatHolderDialogMenuViewController> = object : GivenFactory<ChatHolderDialogMenuViewController>(given) {
        override fun get() =
            ChatHolderDialogMenuViewController(activity, at(4) { Actions() }, at(2) { ChatMenuView() }, at(3) { error("no router") },
                at(7) { MenuConfig() }, at(5) { CallHelper() }, at(6) { PersonalOrganizationsAdapter() }, at(8) { GetChatInfoUseCase() },
                at(1) { GetChatNameUseCase() }, at<GetPinnedChatsUseCase>(9) { error("no pinned chats") },
                at(10) { IsOrganizationUpdateAvailableUseCase() }, at(12) { UpdateOrganizationUseCase() },
                at(13) { GetPersonalOrganizationsUseCase() }, at(14) { AvatarCreator() }, at(11) { OngoingMeetingInteractor() },
                at(15) { TelemostController.MeetingsInteractor() }, value(16) as ChatMenuTracker,
                at(17) { GetDisplayUserStatusUseCase() }, value(18) as CallStarter, at(19) { ExperimentConfig() })
    }
}
