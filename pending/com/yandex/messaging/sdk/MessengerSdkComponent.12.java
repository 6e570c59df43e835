/*
 * Builds the object graphs for four screens: a starred-messages list, settings, chat info and
 * contact info. Each screen has its own nested component. Each component keeps references to three
 * shared parent components (SDK, profile and activity level) and gets long-lived providers from
 * them through static accessors such as ActivityComponentImpl.activityProvider. initialize creates
 * providers in dependency order and stores them in fields, so each later factory call receives
 * providers that already exist. A getter then calls get() on the last, root provider. Screen
 * inputs such as arguments or a PermissionManager enter through InstanceProviders.create and are
 * passed down to the bricks that read them.
 */
package com.yandex.messaging.sdk;

import androidx.fragment.app.Fragment;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.messaging.ChatRequest;
import com.yandex.messaging.ExistingChatRequest;
import com.yandex.messaging.chat.ChatsRepository;
import com.yandex.messaging.chat.GetOnlineStatusByChatUseCase;
import com.yandex.messaging.domain.GetCanReportChatUseCase;
import com.yandex.messaging.domain.chat.GetParticipantsCountUseCase;
import com.yandex.messaging.domain.statuses.GetCurrentPersonalStatusUseCase;
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase;
import com.yandex.messaging.domain.statuses.GetStatusByGuidUseCase;
import com.yandex.messaging.formatting.DefaultSpanCreator;
import com.yandex.messaging.internal.GetChatDescriptionUseCase;
import com.yandex.messaging.internal.GetChatMetadataUseCase;
import com.yandex.messaging.internal.authorized.notifications.MessengerNotifications;
import com.yandex.messaging.internal.backendconfig.GetChatBackendConfigUseCase;
import com.yandex.messaging.internal.chat.domain.GetChatLinkUseCase;
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase;
import com.yandex.messaging.internal.view.input.emojipanel.EmojiPanelLoader;
import com.yandex.messaging.internal.view.input.emojipanel.EmojiPanelLoaderFactory;
import com.yandex.messaging.ui.chatinfo.ChatInfoComponent;
import com.yandex.messaging.ui.chatinfo.ChatInfoDetailsBrick;
import com.yandex.messaging.ui.chatinfo.ChatInfoExitBrick;
import com.yandex.messaging.ui.chatinfo.ChatInfoFragmentBrick;
import com.yandex.messaging.ui.chatinfo.ChatInfoFragmentUi;
import com.yandex.messaging.ui.chatinfo.ChatInfoHeaderBrick;
import com.yandex.messaging.ui.chatinfo.ChatInfoReportBrick;
import com.yandex.messaging.ui.chatinfo.ChatInfoViewController;
import com.yandex.messaging.ui.chatinfo.ContactInfoComponent;
import com.yandex.messaging.ui.chatinfo.ContactInfoFragmentBrick;
import com.yandex.messaging.ui.chatinfo.ContactInfoFragmentUi;
import com.yandex.messaging.ui.chatinfo.ContactInfoViewModel;
import com.yandex.messaging.ui.chatinfo.ParticipantsCountBrick;
import com.yandex.messaging.ui.chatinfo.StarredListButtonBrick;
import com.yandex.messaging.ui.chatinfo.UpdateChatOrganizationButtonBrick;
import com.yandex.messaging.ui.settings.AdvancedSettingsBrick;
import com.yandex.messaging.ui.settings.AdvancedSettingsBrickFactory;
import com.yandex.messaging.ui.settings.ChooseOrganizationBrick;
import com.yandex.messaging.ui.settings.EmployeeInfoBrick;
import com.yandex.messaging.ui.settings.FeedbackBrickUi;
import com.yandex.messaging.ui.settings.NotificationSettingBrick;
import com.yandex.messaging.ui.settings.PersonalNameBrick;
import com.yandex.messaging.ui.settings.PersonalOrganizationsAdapter;
import com.yandex.messaging.ui.settings.PersonalOrganizationsAdapterFactory;
import com.yandex.messaging.ui.settings.PersonalOrganizationsBrick;
import com.yandex.messaging.ui.settings.PersonalOrganizationsItemFactoryFactory;
import com.yandex.messaging.ui.settings.PurgeContactsBrick;
import com.yandex.messaging.ui.settings.SelectSettingsDialog;
import com.yandex.messaging.ui.settings.SettingsBrick;
import com.yandex.messaging.ui.settings.SettingsComponent;
import com.yandex.messaging.ui.settings.SettingsProfileBrick;
import com.yandex.messaging.ui.settings.SettingsProfileBrickFactory;
import com.yandex.messaging.ui.settings.SettingsRouter;
import com.yandex.messaging.ui.settings.SettingsUi;
import com.yandex.messaging.ui.settings.ZeroScreenSettingsBrick;
import com.yandex.messaging.ui.starred.StarredListBrick;
import com.yandex.messaging.ui.starred.StarredListComponent;
import com.yandex.messaging.ui.starred.StarredListUi;
import com.yandex.messaging.ui.threadlist.PashalkaController;
import com.yandex.messaging.ui.toolbar.BaseBackButtonBrick;
import com.yandex.messaging.ui.toolbar.SimpleToolbarUi;
import com.yandex.messaging.ui.toolbar.ToolbarBrick;
import com.yandex.messaging.ui.toolbar.ToolbarConfig;
import com.yandex.messaging.ui.yadisk.DiskInfoBrick;
import com.yandex.messaging.ui.yadisk.DiskInfoUi;
import com.yandex.messaging.user.GetUserOnlineStatusUseCase;
import unnamed.BaseBackButtonBrickFactory;
import unnamed.ChatInfoActions;
import unnamed.ChatInfoActionsBrick;
import unnamed.ChatInfoActionsBrickFactory;
import unnamed.ChatInfoActionsFactory;
import unnamed.ChatInfoArguments;
import unnamed.ChatInfoDetailsBrickFactory;
import unnamed.ChatInfoExitBrickFactory;
import unnamed.ChatInfoFragmentBrickFactory;
import unnamed.ChatInfoFragmentUiFactory;
import unnamed.ChatInfoHeaderBrickFactory;
import unnamed.ChatInfoHeaderUi;
import unnamed.ChatInfoHeaderUiFactory;
import unnamed.ChatInfoLinkBrick;
import unnamed.ChatInfoLinkBrickFactory;
import unnamed.ChatInfoReportBrickFactory;
import unnamed.ChatInfoRouter;
import unnamed.ChatInfoRouterFactory;
import unnamed.ChatInfoSource;
import unnamed.ChatInfoSourceFactory;
import unnamed.ChatInfoViewControllerFactory;
import unnamed.ChatRequestFactory;
import unnamed.ChatsRepositoryDefaultsFactory;
import unnamed.ChatsRepositoryFactory;
import unnamed.ChooseOrganizationBrickFactory;
import unnamed.ChooseOrganizationDialog;
import unnamed.ChooseOrganizationDialogFactory;
import unnamed.ClockFactory;
import unnamed.ContactInfoActions;
import unnamed.ContactInfoArguments;
import unnamed.ContactInfoLoader;
import unnamed.DateFormatter;
import unnamed.DateFormatterFactory;
import unnamed.DefaultSpanCreatorFactory;
import unnamed.DiskInfoBrickFactory;
import unnamed.DiskInfoUiFactory;
import unnamed.DiskSpaceFormatter;
import unnamed.DiskSpaceFormatterFactory;
import unnamed.EmployeeInfoLoader;
import unnamed.ExistingChatRequestFactory;
import unnamed.FeedbackBrick;
import unnamed.FeedbackBrickFactory;
import unnamed.FeedbackBrickUiFactory;
import unnamed.FeedbackController;
import unnamed.FeedbackControllerFactory;
import unnamed.FeedbackDeviceInfo;
import unnamed.FeedbackDeviceInfoFactory;
import unnamed.GetCanReportChatUseCaseFactory;
import unnamed.GetChatBackendConfigUseCaseFactory;
import unnamed.GetChatDescriptionUseCaseFactory;
import unnamed.GetChatLinkUseCaseFactory;
import unnamed.GetChatMetadataUseCaseFactory;
import unnamed.GetCurrentPersonalStatusUseCaseFactory;
import unnamed.GetOnlineStatusByChatUseCaseFactory;
import unnamed.GetParticipantsCountUseCaseFactory;
import unnamed.GetStatusByGuidUseCaseFactory;
import unnamed.GetUserOnlineStatusUseCaseFactory;
import unnamed.InstanceProviders;
import unnamed.MessengerNotificationsFactory;
import unnamed.NotificationSettingBrickFactory;
import unnamed.ParticipantsCountBrickFactory;
import unnamed.PashalkaControllerFactory;
import unnamed.PersonalNameBrickFactory;
import unnamed.PersonalOrganizationsBrickFactory;
import unnamed.PurgeContactsBrickFactory;
import unnamed.ScopedProviders;
import unnamed.ScreenViewLogger;
import unnamed.ScreenViewLoggerFactory;
import unnamed.SelectSettingsDialogFactory;
import unnamed.SelectableSettingBrick;
import unnamed.SelectableSettingBrickFactory;
import unnamed.SettingsActivityHelper;
import unnamed.SettingsActivityHelperFactory;
import unnamed.SettingsArguments;
import unnamed.SettingsBrickFactory;
import unnamed.SettingsExternalLauncher;
import unnamed.SettingsExternalLauncherFactory;
import unnamed.SettingsLinksBrick;
import unnamed.SettingsLinksBrickFactory;
import unnamed.SettingsRouterFactory;
import unnamed.SettingsUiFactory;
import unnamed.SimpleToolbarUiFactory;
import unnamed.SpannableTextFormatter;
import unnamed.SpannableTextFormatterFactory;
import unnamed.StarredItemBinder;
import unnamed.StarredItemBinderFactory;
import unnamed.StarredItemController;
import unnamed.StarredItemControllerFactory;
import unnamed.StarredListActions;
import unnamed.StarredListActionsFactory;
import unnamed.StarredListAdapter;
import unnamed.StarredListAdapterFactory;
import unnamed.StarredListArguments;
import unnamed.StarredListBrickFactory;
import unnamed.StarredListButtonBrickFactory;
import unnamed.StarredListDataSource;
import unnamed.StarredListDataSourceFactory;
import unnamed.StarredListUiFactory;
import unnamed.StorageSettingsBrick;
import unnamed.StorageSettingsBrickFactory;
import unnamed.ToolbarBrickFactory;
import unnamed.ToolbarConfigFactory;
import unnamed.UpdateChatOrganizationButtonBrickFactory;
import unnamed.UserStatusFormatter;
import unnamed.UserStatusFormatterFactory;
import unnamed.ValueProvider;
import unnamed.ZeroScreenSettingsBrickFactory;

/**
 * Holds the component implementations as private static nested classes, so each one receives its
 * parent components as explicit constructor arguments rather than through an enclosing instance.
 */
public final class MessengerSdkComponent {

    /**
     * Wires the starred-messages screen. A toolbar-topped UI and an adapter are joined into one
     * StarredListBrick. The adapter reads a data source built from cached messages, users and
     * starred messages, and binds rows through an item binder with text and date formatters.
     */
    private static final class StarredListComponentImpl implements StarredListComponent {
        /**
         * First link of the toolbar chain. The config and the back button both feed ToolbarBrick,
         * which in turn feeds StarredListUi.
         */
        private ValueProvider<ToolbarConfig> toolbarConfigProvider;
        private ValueProvider<BaseBackButtonBrick> backButtonBrickProvider;
        private ValueProvider<ToolbarBrick> toolbarBrickProvider;
        private ValueProvider<StarredListUi> starredListUiProvider;
        /**
         * Wraps the arguments object given to initialize. The data source, the actions and the
         * item controller all receive this same provider.
         */
        private ValueProvider<StarredListArguments> argumentsProvider;
        private ValueProvider<StarredListDataSource> dataSourceProvider;
        private ValueProvider<StarredListActions> actionsProvider;
        private ValueProvider<StarredItemController> itemControllerProvider;
        /**
         * Assigned inside the text-formatter call rather than on its own line, so it is set at the
         * same moment the formatter is built.
         */
        private ValueProvider<DefaultSpanCreator> spanCreatorProvider;
        private ValueProvider<SpannableTextFormatter> textFormatterProvider;
        private ValueProvider<DateFormatter> dateFormatterProvider;
        /**
         * Not passed through ScopedProviders.of. The adapter factory is given the binder factory
         * object itself, cast from this field's value.
         */
        private ValueProvider<StarredItemBinder> itemBinderProvider;
        private ValueProvider<StarredListAdapter> adapterProvider;
        private ValueProvider<StarredListBrick> starredListBrickProvider;
        /**
         * The three parent components that every providerless input comes from. initialize reads
         * them on nearly every line, so they must be set before it runs.
         */
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;

        private StarredListComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent,
                ActivityComponentImpl activityComponent, Fragment fragment, StarredListArguments arguments) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initialize(fragment, arguments);
        }

        /**
         * Each assignment reads fields assigned above it, and a Java field passed as an argument
         * is read at call time. Moving a statement above the one that assigns its input would pass
         * null into a factory. For example, toolbarBrickProvider needs toolbarConfigProvider and
         * backButtonBrickProvider already in place, and the list brick needs the UI, the adapter
         * and the actions.
         */
        private void initialize(Fragment fragment, StarredListArguments arguments) {
            toolbarConfigProvider = ScopedProviders.of(ToolbarConfigFactory.create());
            // The back button needs both the activity and the activity's lifecycle scope. Its
            // wrapped provider, not the raw factory, is what the toolbar brick receives next.
            backButtonBrickProvider = ScopedProviders.of(BaseBackButtonBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent),
                    ActivityComponentImpl.lifecycleScopeProvider(activityComponent)));
            toolbarBrickProvider = ScopedProviders.of(ToolbarBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), toolbarConfigProvider, backButtonBrickProvider));
            starredListUiProvider = ScopedProviders.of(StarredListUiFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), toolbarBrickProvider));
            // The arguments stay fixed for the component's life, so they are wrapped as a provider
            // of that one instance rather than built by a factory.
            argumentsProvider = InstanceProviders.create(arguments);
            // Left unwrapped. Combines the screen arguments with three profile-level sources: the
            // messenger cache, the users repository and the starred-messages repository.
            dataSourceProvider = StarredListDataSourceFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    argumentsProvider, ProfileComponentImpl.messengerCacheProvider(profileComponent),
                    ProfileComponentImpl.usersRepositoryProvider(profileComponent),
                    ProfileComponentImpl.starredMessagesRepositoryProvider(profileComponent));
            // Built from the arguments and the SDK analytics provider. The same actions provider
            // goes to the item controller below and to the list brick at the end.
            actionsProvider = StarredListActionsFactory.create(argumentsProvider, SdkComponentImpl.analyticsProvider(sdkComponent));
            // Takes actionsProvider, which must already be assigned. The lifecycle scope comes
            // from the activity component.
            itemControllerProvider = StarredItemControllerFactory.create(argumentsProvider,
                    ActivityComponentImpl.lifecycleScopeProvider(activityComponent), actionsProvider);
            // The nested assignment stores spanCreatorProvider and hands that same wrapped
            // provider to the formatter in one expression. The span creator uses the themed
            // context, while the user-name resolver and markdown providers come from the profile.
            textFormatterProvider = ScopedProviders.of(SpannableTextFormatterFactory.create(
                    spanCreatorProvider = ScopedProviders.of(DefaultSpanCreatorFactory.create(
                            ActivityComponentImpl.themedContextProvider(activityComponent))),
                    ProfileComponentImpl.userNameResolverProvider(profileComponent),
                    ProfileComponentImpl.markdownProvider(profileComponent)));
            // Uses the application context from the SDK component, not the themed activity context
            // used by the span creator.
            dateFormatterProvider = ScopedProviders.of(DateFormatterFactory.create(
                    SdkComponentImpl.applicationContextProvider(sdkComponent)));
            // The create result is stored as the binder provider and then cast back to
            // StarredItemBinderFactory, because the adapter factory takes that concrete type. If
            // create ever returned a different ValueProvider implementation, this cast would throw
            // ClassCastException.
            StarredItemBinderFactory itemBinderFactory = (StarredItemBinderFactory) (itemBinderProvider = StarredItemBinderFactory.create(
                    ProfileComponentImpl.displayUserObservableProvider(profileComponent), itemControllerProvider,
                    textFormatterProvider, dateFormatterProvider));
            // Same pattern as the binder: the adapter factory object itself is passed on, so the
            // list brick factory receives the raw adapter factory, not a scoped wrapper.
            StarredListAdapterFactory adapterFactory = (StarredListAdapterFactory) (adapterProvider = StarredListAdapterFactory.create(
                    dataSourceProvider, itemBinderFactory));
            // Root of this graph, built last because it needs the UI (which carries the toolbar
            // chain), the adapter and the actions.
            starredListBrickProvider = ScopedProviders.of(StarredListBrickFactory.create(starredListUiProvider, adapterFactory, actionsProvider));
        }

        /**
         * Returns the root brick by calling get() on the provider set at the end of initialize.
         * Before initialize runs, the field is null.
         */
        @Override
        public StarredListBrick getStarredListBrick() {
            return starredListBrickProvider.get();
        }
    }

    /**
     * Wires the settings screen. Many independent section bricks are built: name, profile, links,
     * organizations, notifications, a selectable setting, advanced, zero screen, feedback and disk
     * info. All of them go into one SettingsBrick, together with the UI, an activity helper, a
     * permission manager and an external launcher.
     */
    private static final class SettingsComponentImpl implements SettingsComponent {
        /**
         * Section-brick providers. Each one is assigned in initialize before
         * settingsBrickProvider, which is the only place most of them are consumed.
         */
        private ValueProvider<AdvancedSettingsBrick> advancedSettingsBrickProvider;
        private ValueProvider<ZeroScreenSettingsBrick> zeroScreenSettingsBrickProvider;
        private ValueProvider<FeedbackDeviceInfo> feedbackDeviceInfoProvider;
        private ValueProvider<FeedbackController> feedbackControllerProvider;
        private ValueProvider<FeedbackBrickUi> feedbackBrickUiProvider;
        private ValueProvider<FeedbackBrick> feedbackBrickProvider;
        private ValueProvider<DiskSpaceFormatter> diskSpaceFormatterProvider;
        private ValueProvider<DiskInfoUi> diskInfoUiProvider;
        private ValueProvider<DiskInfoBrick> diskInfoBrickProvider;
        private ValueProvider<SettingsExternalLauncher> externalLauncherProvider;
        private ValueProvider<SettingsBrick> settingsBrickProvider;
        private ValueProvider<SimpleToolbarUi> toolbarUiProvider;
        private ValueProvider<SettingsUi> settingsUiProvider;
        private ValueProvider<SettingsActivityHelper> activityHelperProvider;
        /**
         * Wraps the PermissionManager passed to the constructor. Only the settings brick receives
         * it.
         */
        private ValueProvider<PermissionManager> permissionManagerProvider;
        /**
         * The status-by-guid use case feeds the current-personal-status use case. That one
         * provider is then shared by the personal-name brick and the notification-setting brick.
         */
        private ValueProvider<GetStatusByGuidUseCase> getStatusByGuidUseCaseProvider;
        private ValueProvider<GetCurrentPersonalStatusUseCase> getCurrentPersonalStatusUseCaseProvider;
        private ValueProvider<EmojiPanelLoader> emojiPanelLoaderProvider;
        private ValueProvider<PashalkaController> pashalkaControllerProvider;
        private ValueProvider<SettingsArguments> argumentsProvider;
        private ValueProvider<PersonalNameBrick> personalNameBrickProvider;
        private ValueProvider<SettingsProfileBrick> profileBrickProvider;
        private ValueProvider<SettingsRouter> settingsRouterProvider;
        private ValueProvider<SettingsLinksBrick> linksBrickProvider;
        /**
         * Set inside the adapter-factory call from the SDK avatar loader and the profile's
         * organization logo loader.
         */
        private ValueProvider<PersonalOrganizationsAdapter.ItemFactory> organizationItemFactoryProvider;
        private ValueProvider<PersonalOrganizationsAdapter> organizationsAdapterProvider;
        private ValueProvider<PersonalOrganizationsBrick> personalOrganizationsBrickProvider;
        private ValueProvider<MessengerNotifications> messengerNotificationsProvider;
        private ValueProvider<NotificationSettingBrick> notificationSettingBrickProvider;
        private ValueProvider<SelectSettingsDialog> selectSettingsDialogProvider;
        private ValueProvider<SelectableSettingBrick> selectableSettingBrickProvider;
        private ValueProvider<PurgeContactsBrick> purgeContactsBrickProvider;
        private ValueProvider<StorageSettingsBrick> storageSettingsBrickProvider;
        private final SettingsComponentImpl selfComponent = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;

        /**
         * Stores the three parents before calling initialize, because initialize passes them to
         * static accessors on almost every line. Calling it first would hand null components to
         * those accessors.
         */
        private SettingsComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent,
                ActivityComponentImpl activityComponent, SettingsArguments arguments, PermissionManager manager) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initialize(arguments, manager);
        }

        /**
         * Providers are assigned in dependency order. The toolbar UI comes before the settings UI,
         * and the status use cases before the bricks that show status. The purge and storage
         * bricks come before the advanced brick, and every section brick comes before
         * settingsBrickProvider.
         */
        private void initialize(SettingsArguments arguments, PermissionManager manager) {
            // The simple toolbar UI is the only input built here for the settings UI; the
            // configuration and lifecycle scope come from the parents.
            toolbarUiProvider = ScopedProviders.of(SimpleToolbarUiFactory.create(ActivityComponentImpl.activityProvider(activityComponent)));
            settingsUiProvider = ScopedProviders.of(SettingsUiFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    toolbarUiProvider, SdkComponentImpl.configurationProvider(sdkComponent),
                    ActivityComponentImpl.lifecycleScopeProvider(activityComponent)));
            // Not wrapped in ScopedProviders. It needs only the activity and is consumed by the
            // settings brick.
            activityHelperProvider = SettingsActivityHelperFactory.create(ActivityComponentImpl.activityProvider(activityComponent));
            permissionManagerProvider = InstanceProviders.create(manager);
            // Built from the SDK dispatchers and the profile's users repository. It must precede
            // the personal-status use case, which takes it as its last argument.
            getStatusByGuidUseCaseProvider = GetStatusByGuidUseCaseFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent),
                    ProfileComponentImpl.usersRepositoryProvider(profileComponent));
            // Combines the dispatchers, the personal-status repository and the statuses config
            // with the status-by-guid provider assigned just above.
            getCurrentPersonalStatusUseCaseProvider = GetCurrentPersonalStatusUseCaseFactory.create(
                    SdkComponentImpl.dispatchersProvider(sdkComponent),
                    ProfileComponentImpl.personalStatusRepositoryProvider(profileComponent),
                    ProfileComponentImpl.statusesConfigProvider(profileComponent), getStatusByGuidUseCaseProvider);
            // Takes the application context. Its only consumer is pashalkaControllerProvider on
            // the next statement.
            emojiPanelLoaderProvider = EmojiPanelLoaderFactory.create(SdkComponentImpl.applicationContextProvider(sdkComponent));
            // ClockFactory.create() is called inline and not stored, so no other provider in this
            // component receives this clock provider. The rest of the inputs come from the
            // profile: pashalka config, personal info and authorization.
            pashalkaControllerProvider = PashalkaControllerFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    ClockFactory.create(), emojiPanelLoaderProvider, ProfileComponentImpl.pashalkaConfigProvider(profileComponent),
                    ProfileComponentImpl.personalInfoRepositoryProvider(profileComponent),
                    ProfileComponentImpl.authorizationObservableProvider(profileComponent));
            // The settings arguments are read only by the personal-name brick.
            argumentsProvider = InstanceProviders.create(arguments);
            // The largest section brick. It joins image loading, privacy settings, authorization,
            // profile actions, the display user, the current personal status, the router, the
            // pashalka controller and the arguments. All of these must already be assigned.
            personalNameBrickProvider = ScopedProviders.of(PersonalNameBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), SdkComponentImpl.imageManagerProvider(sdkComponent),
                    ProfileComponentImpl.privacySettingsProvider(profileComponent),
                    ProfileComponentImpl.authorizationObservableProvider(profileComponent),
                    ProfileComponentImpl.profileActionsProvider(profileComponent),
                    ProfileComponentImpl.displayUserObservableProvider(profileComponent), getCurrentPersonalStatusUseCaseProvider,
                    ProfileComponentImpl.routerProvider(profileComponent), pashalkaControllerProvider, argumentsProvider));
            // Uses the same image manager and profile actions as the name brick, plus the personal
            // info repository.
            profileBrickProvider = ScopedProviders.of(SettingsProfileBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), SdkComponentImpl.imageManagerProvider(sdkComponent),
                    ProfileComponentImpl.profileActionsProvider(profileComponent),
                    ProfileComponentImpl.personalInfoRepositoryProvider(profileComponent)));
            // Not scoped. It is passed only to the links brick below.
            settingsRouterProvider = SettingsRouterFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    SdkComponentImpl.environmentProvider(sdkComponent));
            // Takes the router from the line above along with the SDK configuration, general
            // configuration and experiment config.
            linksBrickProvider = ScopedProviders.of(SettingsLinksBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    SdkComponentImpl.sdkConfigurationProvider(sdkComponent), SdkComponentImpl.configurationProvider(sdkComponent),
                    settingsRouterProvider, SdkComponentImpl.experimentConfigProvider(sdkComponent)));
            // The nested assignment builds the item factory first and passes it as the adapter
            // factory's only input. The adapter provider itself stays unscoped.
            organizationsAdapterProvider = PersonalOrganizationsAdapterFactory.create(
                    organizationItemFactoryProvider = PersonalOrganizationsItemFactoryFactory.create(
                            SdkComponentImpl.avatarImageLoaderProvider(sdkComponent),
                            ProfileComponentImpl.organizationLogoLoaderProvider(profileComponent)));
            // Combines the organizations repository, team config, current organization and router
            // with the adapter provider built just above.
            personalOrganizationsBrickProvider = ScopedProviders.of(PersonalOrganizationsBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent),
                    ProfileComponentImpl.organizationsRepositoryProvider(profileComponent),
                    ProfileComponentImpl.teamConfigProvider(profileComponent), organizationsAdapterProvider,
                    ProfileComponentImpl.routerProvider(profileComponent),
                    ProfileComponentImpl.currentOrganizationProvider(profileComponent)));
            // Built entirely from parent providers: the application context, analytics, messenger
            // cache and six notification-related profile providers. It is consumed only by the
            // notification-setting brick.
            messengerNotificationsProvider = MessengerNotificationsFactory.create(SdkComponentImpl.applicationContextProvider(sdkComponent),
                    SdkComponentImpl.analyticsProvider(sdkComponent), ProfileComponentImpl.messengerCacheProvider(profileComponent),
                    ProfileComponentImpl.notificationChannelsProvider(profileComponent),
                    ProfileComponentImpl.notificationSettingsProvider(profileComponent),
                    ProfileComponentImpl.notificationSoundProvider(profileComponent),
                    ProfileComponentImpl.notificationPreferencesProvider(profileComponent),
                    ProfileComponentImpl.notificationPublisherProvider(profileComponent));
            // Shares getCurrentPersonalStatusUseCaseProvider with the personal-name brick. It also
            // needs the notifications provider from the statement above.
            notificationSettingBrickProvider = ScopedProviders.of(NotificationSettingBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), getCurrentPersonalStatusUseCaseProvider,
                    messengerNotificationsProvider, ProfileComponentImpl.privacySettingsProvider(profileComponent),
                    ProfileComponentImpl.notificationsSyncProvider(profileComponent),
                    SdkComponentImpl.sdkConfigurationProvider(sdkComponent),
                    ProfileComponentImpl.notificationsEnabledProvider(profileComponent)));
            // The nested assignment stores an unscoped dialog provider built from the activity,
            // then passes it as the first argument. The brick also takes theme settings and SDK
            // settings actions.
            selectableSettingBrickProvider = ScopedProviders.of(SelectableSettingBrickFactory.create(
                    selectSettingsDialogProvider = SelectSettingsDialogFactory.create(ActivityComponentImpl.activityProvider(activityComponent)),
                    ActivityComponentImpl.activityProvider(activityComponent), ProfileComponentImpl.routerProvider(profileComponent),
                    ProfileComponentImpl.themeSettingsProvider(profileComponent), SdkComponentImpl.settingsActionsProvider(sdkComponent)));
            // Must be assigned before the advanced brick, which takes it as an input.
            purgeContactsBrickProvider = ScopedProviders.of(PurgeContactsBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), ProfileComponentImpl.routerProvider(profileComponent)));
            // Storage usage and cache cleaner come from the profile. Like the purge brick, this
            // brick is consumed only by the advanced brick.
            storageSettingsBrickProvider = ScopedProviders.of(StorageSettingsBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent),
                    ProfileComponentImpl.storageUsageProvider(profileComponent),
                    ProfileComponentImpl.cacheCleanerProvider(profileComponent)));
            // Takes the purge-contacts and storage-settings brick providers assigned on the
            // previous two statements, plus profile actions.
            advancedSettingsBrickProvider = ScopedProviders.of(AdvancedSettingsBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent),
                    ProfileComponentImpl.profileActionsProvider(profileComponent), purgeContactsBrickProvider, storageSettingsBrickProvider));
            // Left unscoped. Built from authorization, profile actions and the SDK configuration.
            zeroScreenSettingsBrickProvider = ZeroScreenSettingsBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    ProfileComponentImpl.authorizationObservableProvider(profileComponent),
                    ProfileComponentImpl.profileActionsProvider(profileComponent), SdkComponentImpl.sdkConfigurationProvider(sdkComponent));
            // Start of the feedback chain: device info feeds the controller, the controller feeds
            // the brick UI, and the UI feeds the brick.
            feedbackDeviceInfoProvider = FeedbackDeviceInfoFactory.create(SdkComponentImpl.applicationContextProvider(sdkComponent));
            feedbackControllerProvider = FeedbackControllerFactory.create(SdkComponentImpl.applicationContextProvider(sdkComponent),
                    feedbackDeviceInfoProvider, SdkComponentImpl.feedbackConfigProvider(sdkComponent),
                    ProfileComponentImpl.messengerCacheProvider(profileComponent),
                    ProfileComponentImpl.authorizationObservableProvider(profileComponent));
            // The nested assignment stores the scoped feedback UI provider and passes it as the
            // brick factory's only argument.
            feedbackBrickProvider = ScopedProviders.of(FeedbackBrickFactory.create(
                    feedbackBrickUiProvider = ScopedProviders.of(FeedbackBrickUiFactory.create(
                            ActivityComponentImpl.activityProvider(activityComponent),
                            ActivityComponentImpl.lifecycleScopeProvider(activityComponent), feedbackControllerProvider,
                            ProfileComponentImpl.authorizationObservableProvider(profileComponent)))));
            // Start of the disk chain. The formatter is passed into the disk info UI, which is
            // created and stored inside the brick factory call together with the profile's
            // disk-space provider.
            diskSpaceFormatterProvider = ScopedProviders.of(DiskSpaceFormatterFactory.create(ActivityComponentImpl.activityProvider(activityComponent)));
            diskInfoBrickProvider = ScopedProviders.of(DiskInfoBrickFactory.create(
                    diskInfoUiProvider = ScopedProviders.of(DiskInfoUiFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                            ActivityComponentImpl.lifecycleScopeProvider(activityComponent), diskSpaceFormatterProvider)),
                    ProfileComponentImpl.diskSpaceProvider(profileComponent)));
            // Unscoped launcher built from the activity. It is the last input of the settings
            // brick.
            externalLauncherProvider = SettingsExternalLauncherFactory.create(ActivityComponentImpl.activityProvider(activityComponent));
            // Assembled last because it takes every section brick assigned above, plus the UI, the
            // helper, the permission manager and several parent providers. The arguments are
            // positional, so their order must match the factory's parameter list.
            settingsBrickProvider = ScopedProviders.of(SettingsBrickFactory.create(settingsUiProvider, SdkComponentImpl.analyticsProvider(sdkComponent),
                    ActivityComponentImpl.lifecycleScopeProvider(activityComponent), activityHelperProvider,
                    SdkComponentImpl.configurationProvider(sdkComponent),
                    ProfileComponentImpl.authorizationObservableProvider(profileComponent), permissionManagerProvider,
                    personalNameBrickProvider, profileBrickProvider, linksBrickProvider, personalOrganizationsBrickProvider,
                    notificationSettingBrickProvider, selectableSettingBrickProvider, advancedSettingsBrickProvider,
                    zeroScreenSettingsBrickProvider, feedbackBrickProvider, diskInfoBrickProvider,
                    SdkComponentImpl.configurationProvider(sdkComponent), SdkComponentImpl.experimentConfigProvider(sdkComponent),
                    ProfileComponentImpl.profileActionsProvider(profileComponent),
                    ActivityComponentImpl.activityRouterProvider(activityComponent), SdkComponentImpl.debugPanelProvider(sdkComponent),
                    SdkComponentImpl.accountProvider(sdkComponent), ProfileComponentImpl.accountSwitcherProvider(profileComponent),
                    externalLauncherProvider));
        }

        /**
         * Returns the root settings brick. The constructor always runs initialize first, so this
         * provider is set by the time the component is returned.
         */
        @Override
        public SettingsBrick getSettingsBrick() {
            return settingsBrickProvider.get();
        }
    }

    /**
     * Wires the chat-info screen. Header, actions, details, link, report, exit,
     * participants-count, starred-list button and organization button bricks all feed a
     * ChatInfoViewController. That controller, the fragment UI and a screen-view logger then form
     * the ChatInfoFragmentBrick.
     */
    private static final class ChatInfoComponentImpl implements ChatInfoComponent {
        private ValueProvider<GetChatLinkUseCase> getChatLinkUseCaseProvider;
        private ValueProvider<ChatInfoLinkBrick> linkBrickProvider;
        private ValueProvider<GetCanReportChatUseCase> getCanReportChatUseCaseProvider;
        private ValueProvider<ChatInfoReportBrick> reportBrickProvider;
        private ValueProvider<ChatInfoExitBrick> exitBrickProvider;
        private ValueProvider<GetChatBackendConfigUseCase> getChatBackendConfigUseCaseProvider;
        private ValueProvider<ParticipantsCountBrick> participantsCountBrickProvider;
        private ValueProvider<GetChatMetadataUseCase> getChatMetadataUseCaseProvider;
        private ValueProvider<StarredListButtonBrick> starredListButtonBrickProvider;
        /**
         * Built the same way as in the settings component but stored in this component's own
         * fields, so the two screens do not share these providers.
         */
        private ValueProvider<PersonalOrganizationsAdapter.ItemFactory> organizationItemFactoryProvider;
        private ValueProvider<PersonalOrganizationsAdapter> organizationsAdapterProvider;
        private ValueProvider<ChooseOrganizationBrick> chooseOrganizationBrickProvider;
        private ValueProvider<ChooseOrganizationDialog> chooseOrganizationDialogProvider;
        private ValueProvider<UpdateChatOrganizationButtonBrick> updateChatOrganizationButtonBrickProvider;
        private ValueProvider<ChatInfoViewController> viewControllerProvider;
        private ValueProvider<ScreenViewLogger> screenViewLoggerProvider;
        private ValueProvider<ChatInfoFragmentBrick> chatInfoFragmentBrickProvider;
        private ValueProvider<ToolbarConfig> toolbarConfigProvider;
        private ValueProvider<BaseBackButtonBrick> backButtonBrickProvider;
        private ValueProvider<ToolbarBrick> toolbarBrickProvider;
        private ValueProvider<ChatInfoFragmentUi> chatInfoFragmentUiProvider;
        private ValueProvider<ChatInfoArguments> argumentsProvider;
        private ValueProvider<ChatInfoRouter> routerProvider;
        private ValueProvider<ChatInfoHeaderUi> headerUiProvider;
        /**
         * A three-step chain built in one nested expression. The arguments give an
         * ExistingChatRequest, which gives a ChatRequest. The ChatRequest plus the profile's chat
         * scope give the ChatInfoSource.
         */
        private ValueProvider<ExistingChatRequest> existingChatRequestProvider;
        private ValueProvider<ChatRequest> chatRequestProvider;
        private ValueProvider<ChatInfoSource> chatInfoSourceProvider;
        private ValueProvider<GetChatDescriptionUseCase> getChatDescriptionUseCaseProvider;
        private ValueProvider<GetParticipantsCountUseCase> getParticipantsCountUseCaseProvider;
        private ValueProvider<ChatsRepository> chatsRepositoryProvider;
        private ValueProvider<GetUserOnlineStatusUseCase> getUserOnlineStatusUseCaseProvider;
        private ValueProvider<GetOnlineStatusByChatUseCase> getOnlineStatusByChatUseCaseProvider;
        private ValueProvider<UserStatusFormatter> userStatusFormatterProvider;
        private ValueProvider<DefaultSpanCreator> spanCreatorProvider;
        private ValueProvider<SpannableTextFormatter> textFormatterProvider;
        private ValueProvider<ChatInfoHeaderBrick> headerBrickProvider;
        private ValueProvider<ChatInfoActions> chatInfoActionsProvider;
        private ValueProvider<ChatInfoActionsBrick> actionsBrickProvider;
        private ValueProvider<ChatInfoDetailsBrick> detailsBrickProvider;
        private final ChatInfoComponentImpl selfComponent = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;

        /**
         * Assigns the parents first because initialize immediately reads activityComponent,
         * profileComponent and sdkComponent through static accessors.
         */
        private ChatInfoComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profile,
                ActivityComponentImpl activityComponent, Fragment fragment, ChatInfoArguments arguments) {
            this.sdkComponent = sdkComponent;
            profileComponent = profile;
            this.activityComponent = activityComponent;
            initialize(fragment, arguments);
        }

        /**
         * Same ordering rule as the other components: each factory receives field values as they
         * are when it is called. The request chain, use cases and formatters are therefore built
         * before the bricks, and every brick before the view controller.
         */
        private void initialize(Fragment fragment, ChatInfoArguments arguments) {
            // Same toolbar chain as the starred list (config, back button, toolbar brick, fragment
            // UI), rebuilt here as this component's own providers.
            toolbarConfigProvider = ScopedProviders.of(ToolbarConfigFactory.create());
            backButtonBrickProvider = ScopedProviders.of(BaseBackButtonBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent),
                    ActivityComponentImpl.lifecycleScopeProvider(activityComponent)));
            toolbarBrickProvider = ScopedProviders.of(ToolbarBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), toolbarConfigProvider, backButtonBrickProvider));
            chatInfoFragmentUiProvider = ScopedProviders.of(ChatInfoFragmentUiFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), toolbarBrickProvider));
            // Wraps the fixed ChatInfoArguments. The router, the request chain, the view
            // controller and the fragment brick all read it.
            argumentsProvider = InstanceProviders.create(arguments);
            // The router needs only the lifecycle scope and the arguments. It is consumed by the
            // view controller.
            routerProvider = ScopedProviders.of(ChatInfoRouterFactory.create(
                    ActivityComponentImpl.lifecycleScopeProvider(activityComponent), argumentsProvider));
            // Unscoped header UI built from the activity. It is passed only to the header brick.
            headerUiProvider = ChatInfoHeaderUiFactory.create(ActivityComponentImpl.activityProvider(activityComponent));
            // The nested assignments store existingChatRequestProvider and chatRequestProvider
            // while building the source. Later bricks use the ExistingChatRequest provider
            // directly (header, details) or the ChatRequest provider (actions, link, report, exit
            // and others).
            chatInfoSourceProvider = ScopedProviders.of(ChatInfoSourceFactory.create(
                    chatRequestProvider = ScopedProviders.of(ChatRequestFactory.create(
                            existingChatRequestProvider = ScopedProviders.of(ExistingChatRequestFactory.create(argumentsProvider)))),
                    ProfileComponentImpl.chatScopeProvider(profileComponent)));
            // Reads from the profile's chat scope on the SDK dispatchers. It is consumed only by
            // the header brick.
            getChatDescriptionUseCaseProvider = GetChatDescriptionUseCaseFactory.create(ProfileComponentImpl.chatScopeProvider(profileComponent),
                    SdkComponentImpl.dispatchersProvider(sdkComponent));
            // Shared by the header brick and the participants-count brick.
            getParticipantsCountUseCaseProvider = GetParticipantsCountUseCaseFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent),
                    ProfileComponentImpl.chatObservableProvider(profileComponent));
            // Built from the dispatchers, the chats storage and a defaults object. It is used only
            // by the by-chat online-status use case below.
            chatsRepositoryProvider = ChatsRepositoryFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent),
                    ProfileComponentImpl.chatsStorageProvider(profileComponent), ChatsRepositoryDefaultsFactory.create());
            // The create result is stored as a provider and also cast back to its factory type,
            // because the by-chat use case factory takes the concrete
            // GetUserOnlineStatusUseCaseFactory. A different return type would throw
            // ClassCastException here.
            GetUserOnlineStatusUseCaseFactory onlineStatusUseCaseFactory = (GetUserOnlineStatusUseCaseFactory) (getUserOnlineStatusUseCaseProvider =
                    GetUserOnlineStatusUseCaseFactory.create(ProfileComponentImpl.usersRepositoryProvider(profileComponent),
                            SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Needs both chatsRepositoryProvider and the user-status factory from the previous two
            // statements.
            getOnlineStatusByChatUseCaseProvider = GetOnlineStatusByChatUseCaseFactory.create(chatsRepositoryProvider, onlineStatusUseCaseFactory,
                    SdkComponentImpl.dispatchersProvider(sdkComponent));
            // Gets a clock provider created inline. Only the header brick reads this formatter.
            userStatusFormatterProvider = ScopedProviders.of(UserStatusFormatterFactory.create(ClockFactory.create()));
            // Same nested pattern as in the starred list. spanCreatorProvider is also passed on
            // its own to the header brick, so the header and the formatter receive the same
            // wrapped span-creator provider.
            textFormatterProvider = ScopedProviders.of(SpannableTextFormatterFactory.create(
                    spanCreatorProvider = ScopedProviders.of(DefaultSpanCreatorFactory.create(
                            ActivityComponentImpl.themedContextProvider(activityComponent))),
                    ProfileComponentImpl.userNameResolverProvider(profileComponent),
                    ProfileComponentImpl.markdownProvider(profileComponent)));
            // The widest consumer in this component. It needs the header UI, the existing chat
            // request, the chat info source, three use cases, the status formatter, the span
            // creator and the text formatter. All of these must be assigned before this statement.
            headerBrickProvider = ScopedProviders.of(ChatInfoHeaderBrickFactory.create(headerUiProvider,
                    ActivityComponentImpl.activityProvider(activityComponent), existingChatRequestProvider,
                    ProfileComponentImpl.chatInfoAnalyticsProvider(profileComponent), chatInfoSourceProvider,
                    getChatDescriptionUseCaseProvider, getParticipantsCountUseCaseProvider, getOnlineStatusByChatUseCaseProvider,
                    ProfileComponentImpl.onlineStatusProvider(profileComponent), userStatusFormatterProvider,
                    ProfileComponentImpl.userActionsProvider(profileComponent), spanCreatorProvider,
                    ProfileComponentImpl.callsAvailabilityProvider(profileComponent), textFormatterProvider));
            // Unscoped, built from the profile router and the chat request. The same provider goes
            // to the actions, report and exit bricks.
            chatInfoActionsProvider = ChatInfoActionsFactory.create(ProfileComponentImpl.routerProvider(profileComponent), chatRequestProvider);
            // Takes the chat request, the profile's chat observable and the actions provider from
            // the previous statement.
            actionsBrickProvider = ScopedProviders.of(ChatInfoActionsBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    chatRequestProvider, ProfileComponentImpl.chatObservableProvider(profileComponent), chatInfoActionsProvider));
            // Uses the ExistingChatRequest provider rather than the general ChatRequest provider.
            detailsBrickProvider = ScopedProviders.of(ChatInfoDetailsBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    existingChatRequestProvider, ProfileComponentImpl.chatObservableProvider(profileComponent)));
            // Built from the chat scope, the dispatchers and authorization. It is consumed only by
            // the link brick.
            getChatLinkUseCaseProvider = GetChatLinkUseCaseFactory.create(ProfileComponentImpl.chatScopeProvider(profileComponent),
                    SdkComponentImpl.dispatchersProvider(sdkComponent),
                    ProfileComponentImpl.authorizationObservableProvider(profileComponent));
            // Also takes the activity's clipboard provider and the chat request.
            linkBrickProvider = ScopedProviders.of(ChatInfoLinkBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    ProfileComponentImpl.authorizationObservableProvider(profileComponent),
                    ProfileComponentImpl.chatObservableProvider(profileComponent), getChatLinkUseCaseProvider,
                    ActivityComponentImpl.clipboardProvider(activityComponent), chatRequestProvider));
            // Built entirely from parent providers: team config, chat observable, personal status
            // repository, experiment config and authorization.
            getCanReportChatUseCaseProvider = GetCanReportChatUseCaseFactory.create(ProfileComponentImpl.teamConfigProvider(profileComponent),
                    ProfileComponentImpl.chatObservableProvider(profileComponent),
                    ProfileComponentImpl.personalStatusRepositoryProvider(profileComponent),
                    SdkComponentImpl.experimentConfigProvider(sdkComponent),
                    ProfileComponentImpl.authorizationObservableProvider(profileComponent));
            // Left unscoped, unlike the neighbouring bricks. Uses the themed context and the
            // snackbar from the activity, along with the can-report use case assigned just above.
            reportBrickProvider = ChatInfoReportBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent), chatRequestProvider,
                    chatInfoActionsProvider, ProfileComponentImpl.reportChatProvider(profileComponent),
                    ActivityComponentImpl.themedContextProvider(activityComponent),
                    ActivityComponentImpl.snackbarProvider(activityComponent), getCanReportChatUseCaseProvider);
            // Shares chatInfoActionsProvider with the actions and report bricks.
            exitBrickProvider = ScopedProviders.of(ChatInfoExitBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    chatInfoActionsProvider, ProfileComponentImpl.chatObservableProvider(profileComponent), chatRequestProvider));
            // Built from the profile's backend config and chat scope. It is consumed only by the
            // participants-count brick.
            getChatBackendConfigUseCaseProvider = GetChatBackendConfigUseCaseFactory.create(
                    ProfileComponentImpl.backendConfigProvider(profileComponent),
                    ProfileComponentImpl.chatScopeProvider(profileComponent), SdkComponentImpl.dispatchersProvider(sdkComponent));
            // Combines two use cases with the chat info source. Both the header and this brick
            // receive the same participants-count use case provider.
            participantsCountBrickProvider = ScopedProviders.of(ParticipantsCountBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), chatRequestProvider,
                    ProfileComponentImpl.chatObservableProvider(profileComponent), getParticipantsCountUseCaseProvider,
                    getChatBackendConfigUseCaseProvider, chatInfoSourceProvider));
            // Its only consumer is the starred-list button brick on the next statement.
            getChatMetadataUseCaseProvider = GetChatMetadataUseCaseFactory.create(ProfileComponentImpl.chatScopeProvider(profileComponent),
                    SdkComponentImpl.dispatchersProvider(sdkComponent));
            starredListButtonBrickProvider = ScopedProviders.of(StarredListButtonBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), chatRequestProvider, getChatMetadataUseCaseProvider));
            // The nested assignment builds the item factory and passes it straight into the
            // adapter factory, as in the settings component.
            organizationsAdapterProvider = PersonalOrganizationsAdapterFactory.create(
                    organizationItemFactoryProvider = PersonalOrganizationsItemFactoryFactory.create(
                            SdkComponentImpl.avatarImageLoaderProvider(sdkComponent),
                            ProfileComponentImpl.organizationLogoLoaderProvider(profileComponent)));
            // Unscoped brick built from the organizations repository, the adapter provider and the
            // current organization. It is passed only to the dialog below.
            chooseOrganizationBrickProvider = ChooseOrganizationBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    ProfileComponentImpl.organizationsRepositoryProvider(profileComponent), organizationsAdapterProvider,
                    ProfileComponentImpl.currentOrganizationProvider(profileComponent));
            // The scoped dialog provider is the input of the organization button brick.
            chooseOrganizationDialogProvider = ScopedProviders.of(ChooseOrganizationDialogFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), chooseOrganizationBrickProvider));
            // The raw ValueProvider local holds the same object just assigned to
            // updateChatOrganizationButtonBrickProvider. The local is what the view controller
            // receives.
            ValueProvider updateOrganizationButtonProvider = updateChatOrganizationButtonBrickProvider = ScopedProviders.of(
                    UpdateChatOrganizationButtonBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                            chooseOrganizationDialogProvider, ProfileComponentImpl.chatOrganizationUpdaterProvider(profileComponent),
                            ProfileComponentImpl.chatOrganizationsProvider(profileComponent), chatRequestProvider,
                            ActivityComponentImpl.lifecycleScopeProvider(activityComponent)));
            // Takes every brick provider assigned above, so it must follow all of them. The
            // arguments are positional and must match the factory's parameter order.
            viewControllerProvider = ScopedProviders.of(ChatInfoViewControllerFactory.create(chatInfoFragmentUiProvider, routerProvider,
                    headerBrickProvider, actionsBrickProvider, detailsBrickProvider, linkBrickProvider, reportBrickProvider,
                    exitBrickProvider, participantsCountBrickProvider, starredListButtonBrickProvider, updateOrganizationButtonProvider,
                    ActivityComponentImpl.lifecycleScopeProvider(activityComponent), argumentsProvider));
            // Same cast pattern: the fragment brick factory takes the concrete
            // ScreenViewLoggerFactory, which is built from SDK analytics.
            ScreenViewLoggerFactory screenViewLoggerFactory = (ScreenViewLoggerFactory) (screenViewLoggerProvider =
                    ScreenViewLoggerFactory.create(SdkComponentImpl.analyticsProvider(sdkComponent)));
            // Receives chatInfoFragmentUiProvider, the same provider given to the view controller,
            // so both are handed one UI provider. Built last because it needs the view controller.
            chatInfoFragmentBrickProvider = ScopedProviders.of(ChatInfoFragmentBrickFactory.create(chatInfoFragmentUiProvider, argumentsProvider,
                    viewControllerProvider, screenViewLoggerFactory, ActivityComponentImpl.lifecycleScopeProvider(activityComponent)));
        }

        /**
         * Returns the root brick. The constructor runs initialize before returning, so this field
         * is set.
         */
        @Override
        public ChatInfoFragmentBrick getChatInfoFragmentBrick() {
            return chatInfoFragmentBrickProvider.get();
        }
    }

    /**
     * Holds the providers for the contact-info screen. They run from a toolbar chain through a
     * loader, actions and a view model to employee info, status use cases and the root
     * ContactInfoFragmentBrick.
     */
    private static final class ContactInfoComponentImpl implements ContactInfoComponent {
        /**
         * Same toolbar chain fields as the other screens: config, back button, toolbar brick and
         * fragment UI.
         */
        private ValueProvider<ToolbarConfig> toolbarConfigProvider;
        private ValueProvider<BaseBackButtonBrick> backButtonBrickProvider;
        private ValueProvider<ToolbarBrick> toolbarBrickProvider;
        private ValueProvider<ContactInfoFragmentUi> contactInfoFragmentUiProvider;
        private ValueProvider<ContactInfoArguments> argumentsProvider;
        private ValueProvider<ContactInfoLoader> contactInfoLoaderProvider;
        private ValueProvider<ContactInfoActions> contactInfoActionsProvider;
        private ValueProvider<ContactInfoViewModel> viewModelProvider;
        private ValueProvider<ScreenViewLogger> screenViewLoggerProvider;
        private ValueProvider<UserStatusFormatter> userStatusFormatterProvider;
        private ValueProvider<CalcCurrentUserWorkflowUseCase> calcCurrentUserWorkflowUseCaseProvider;
        private ValueProvider<EmployeeInfoLoader> employeeInfoLoaderProvider;
        private ValueProvider<EmployeeInfoBrick> employeeInfoBrickProvider;
        private ValueProvider<EmojiPanelLoader> emojiPanelLoaderProvider;
        private ValueProvider<PashalkaController> pashalkaControllerProvider;
        /**
         * Status-related use cases. As in the settings component, the status-by-guid provider is
         * an input type for the current-personal-status provider.
         */
        private ValueProvider<GetStatusByGuidUseCase> getStatusByGuidUseCaseProvider;
        private ValueProvider<GetCurrentPersonalStatusUseCase> getCurrentPersonalStatusUseCaseProvider;
        private ValueProvider<GetUserOnlineStatusUseCase> getUserOnlineStatusUseCaseProvider;
        private ValueProvider<GetDisplayUserStatusUseCase> getDisplayUserStatusUseCaseProvider;
        private ValueProvider<ContactInfoFragmentBrick> contactInfoFragmentBrickProvider;
        private final ContactInfoComponentImpl selfComponent = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;

        /**
         * Assigns the three parents before calling initialize, as the other components do, so
         * initialize can read them.
         */
        private ContactInfoComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profile,
                ActivityComponentImpl activity, Fragment fragment, ContactInfoArguments arguments) {
            this.sdkComponent = sdkComponent;
            profileComponent = profile;
            activityComponent = activity;
            initialize(fragment, arguments);
        }
    }
}
