/*
 * Assembles the SDK-wide dependency graph from one SdkConfig. A builder takes the configuration,
 * and build creates SdkComponentImpl, whose constructor wires every provider field in
 * initProviders. Providers are a1c objects whose get() yields an instance, and many are passed
 * into later factories, so the order of assignment in initProviders decides which providers
 * already exist when each factory is created. The public getters hand out instances from these
 * providers or, for a few types, build fresh objects on each call. The profile, video, auth and
 * activity builders all receive the SdkComponentImpl itself, and StartupTimingsProvider reads its
 * provider fields directly.
 */
package com.yandex.messaging.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.squareup.moshi.Moshi;
import com.yandex.messaging.InitialOrganizationStrategy;
import com.yandex.messaging.analytics.ExperimentsReporter;
import com.yandex.messaging.analytics.startup.StartupTimingsReporter;
import com.yandex.messaging.base.dependencies.ImageManagerCacheProvider;
import com.yandex.messaging.calls.QuasarCallApiImpl;
import com.yandex.messaging.data.SdkPreferenceStore;
import com.yandex.messaging.experiments.ExperimentsWhiteList;
import com.yandex.messaging.links.MessagingLinkParser;
import com.yandex.messaging.profile.ProfileComponent;
import com.yandex.messaging.profile.ProfileCreator;
import com.yandex.messaging.profile.ProfileCreatorDependenciesFactory;
import com.yandex.messaging.profile.ProfileCreatorFactory;
import com.yandex.messaging.profile.ProfileHolder;
import com.yandex.messaging.profile.ProfileLogoutController;
import com.yandex.messaging.profile.ProfileManager;
import com.yandex.messaging.profile.SdkComponentManager;
import com.yandex.messaging.push.CloudMessageHandler;
import com.yandex.messaging.support.MessengerHostServiceNameProvider;
import com.yandex.messaging.sync.CrossProfileChatUnreadCountUseCase;
import com.yandex.messaging.sync.CrossProfileUnreadCountUseCase;
import com.yandex.messaging.sdk.AuthComponent;
import com.yandex.messaging.ui.auth.ProgressUi;
import com.yandex.messaging.video.VideoComponent;
import com.yandex.messaging.video.VideoPlayerController;
import com.yandex.messaging.video.VideoPlayerControllerFactory;

import java.io.File;
import unnamed.AccountSource;
import unnamed.AccountSourceFactory;
import unnamed.Analytics;
import unnamed.AnalyticsImpl;
import unnamed.AnalyticsImplFactory;
import unnamed.AnalyticsReporter;
import unnamed.AnalyticsReporterFactory;
import unnamed.AppLifecycleTracker;
import unnamed.AppLifecycleTrackerFactory;
import unnamed.AppStartTracker;
import unnamed.AppStartTrackerFactory;
import unnamed.AudioFocusHelper;
import unnamed.AudioFocusHelperFactory;
import unnamed.AuxiliaryPreferencesFactory;
import unnamed.BackgroundExecutor;
import unnamed.BackgroundExecutorFactory;
import unnamed.BackgroundTaskRunner;
import unnamed.BackgroundTaskRunnerFactory;
import unnamed.CacheDirectoryFactory;
import unnamed.CallStateHolder;
import unnamed.CallStateHolderFactory;
import unnamed.CallsConfiguration;
import unnamed.CallsConfigurationFactory;
import unnamed.CallsListener;
import unnamed.CallsListenerFactory;
import unnamed.ChatEventsDispatcher;
import unnamed.ChatEventsDispatcherFactory;
import unnamed.ChatEventsFilter;
import unnamed.ChatEventsFilterFactory;
import unnamed.ChatEventsSource;
import unnamed.ChatEventsSourceFactory;
import unnamed.ChatPreferences;
import unnamed.ChatPreferencesFactory;
import unnamed.Clock;
import unnamed.CloudMessageHandlerFactory;
import unnamed.CloudMessageProcessor;
import unnamed.CloudMessageProcessorFactory;
import unnamed.CloudSync;
import unnamed.CloudSyncFactory;
import unnamed.ConfigurationFeatures;
import unnamed.ConfigurationFeaturesFactory;
import unnamed.ConfigurationOptions;
import unnamed.ConfigurationOptionsFactory;
import unnamed.ConfigurationPreferences;
import unnamed.ConfigurationPreferencesFactory;
import unnamed.ConfigurationState;
import unnamed.ConfigurationStateFactory;
import unnamed.ConfigurationStateHolder;
import unnamed.ConfigurationStateHolderFactory;
import unnamed.ContextResources;
import unnamed.ContextResourcesFactory;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineDispatchersFactory;
import unnamed.CoroutineJobs;
import unnamed.CoroutineJobsFactory;
import unnamed.CoroutineScopes;
import unnamed.CoroutineScopesFactory;
import unnamed.DeviceInfo;
import unnamed.DeviceInfoFactory;
import unnamed.DownloadTracker;
import unnamed.DownloadTrackerFactory;
import unnamed.EventReporter;
import unnamed.EventReporterFactory;
import unnamed.EventTracker;
import unnamed.EventTrackerFactory;
import unnamed.ExecutorConfig;
import unnamed.ExecutorConfigFactory;
import unnamed.ExperimentsReporterFactory;
import unnamed.ExperimentsWhiteListFactory;
import unnamed.FileAccess;
import unnamed.FileAccessFactory;
import unnamed.HostActivityLauncher;
import unnamed.HostActivityLauncherFactory;
import unnamed.HostAnalytics;
import unnamed.HostAnalyticsFactory;
import unnamed.HostAppInfo;
import unnamed.HostAppInfoFactory;
import unnamed.HostCallbacks;
import unnamed.HostCallbacksFactory;
import unnamed.HostServiceConnector;
import unnamed.HostServiceConnectorFactory;
import unnamed.HostUrlConfig;
import unnamed.HostUrlConfigFactory;
import unnamed.HostUrlHandler;
import unnamed.HostUrlHandlerFactory;
import unnamed.HostUserInfo;
import unnamed.HostUserInfoFactory;
import unnamed.IdGenerator;
import unnamed.IdGeneratorFactory;
import unnamed.ImageLoaderSettings;
import unnamed.ImageLoaderSettingsFactory;
import unnamed.ImageManagerCacheProviderFactory;
import unnamed.ImageManagerFactory;
import unnamed.InitialOrganizationStrategyFactory;
import unnamed.JsonSerializer;
import unnamed.JsonSerializerFactory;
import unnamed.LogicLooperFactory;
import unnamed.MainLooperFactory;
import unnamed.MediaStorage;
import unnamed.MediaStorageFactory;
import unnamed.MessageReactionsReporter;
import unnamed.MessageReactionsReporterFactory;
import unnamed.MessagingConfigurationFactory;
import unnamed.MessagingLinkParserFactory;
import unnamed.MessengerHostServiceNameProviderFactory;
import unnamed.MessengerHosts;
import unnamed.MessengerHostsFactory;
import unnamed.MoshiFactory;
import unnamed.NetworkStatusHolder;
import unnamed.NetworkStatusHolderFactory;
import unnamed.NetworkStatusObserver;
import unnamed.NetworkStatusObserverFactory;
import unnamed.PackageManagerWrapper;
import unnamed.PackageManagerWrapperFactory;
import unnamed.PerformanceReporter;
import unnamed.PerformanceReporterFactory;
import unnamed.PreferencesFactory;
import unnamed.ProfileActivityObserver;
import unnamed.ProfileActivityObserverFactory;
import unnamed.ProfileBackgroundWorker;
import unnamed.ProfileBackgroundWorkerFactory;
import unnamed.ProfileChatsSource;
import unnamed.ProfileChatsSourceFactory;
import unnamed.ProfileFiles;
import unnamed.ProfileFilesFactory;
import unnamed.ProfileHolderFactory;
import unnamed.ProfileLogoutControllerFactory;
import unnamed.ProfileManagerFactory;
import unnamed.ProfilePreferences;
import unnamed.ProfilePreferencesFactory;
import unnamed.ProfileStateMonitor;
import unnamed.ProfileStateMonitorFactory;
import unnamed.ProfileStateNotifier;
import unnamed.ProfileStateNotifierFactory;
import unnamed.ProfileSyncScheduler;
import unnamed.ProfileSyncSchedulerFactory;
import unnamed.PushPreferences;
import unnamed.PushPreferencesFactory;
import unnamed.PushTokenHolder;
import unnamed.PushTokenHolderFactory;
import unnamed.QuasarCallApi;
import unnamed.QuasarCallApiFactory;
import unnamed.QuasarCallApiImplFactory;
import unnamed.RequestIdGenerator;
import unnamed.RequestIdGeneratorFactory;
import unnamed.ScreenTracker;
import unnamed.ScreenTrackerFactory;
import unnamed.SdkComponentManagerFactory;
import unnamed.SdkConfig;
import unnamed.SdkConfigContextFactory;
import unnamed.SdkEnvironment;
import unnamed.SdkEnvironmentFactory;
import unnamed.SdkFeatureSettings;
import unnamed.SdkFeatureSettingsFactory;
import unnamed.SdkPreferenceStoreFactory;
import unnamed.SdkPreferences;
import unnamed.SdkPreferencesFactory;
import unnamed.StartupTimingsReporterFactory;
import unnamed.SupportServiceChecker;
import unnamed.SupportServiceCheckerFactory;
import unnamed.WebLinksHandler;
import unnamed.WebLinksHandlerFactory;
import unnamed.a1c;
import unnamed.to4;
import unnamed.ul7;
import unnamed.yob;

/**
 * Only the static builder method and the nested classes live here; no code shown creates an
 * instance of the outer class.
 */
public final class MessengerSdkComponent {
    /**
     * Each call returns a new builder, so separate callers never share a pending configuration.
     */
    public static SdkComponent.Builder builder() {
        return new SdkComponentBuilderImpl();
    }

    /**
     * Collects the SdkConfig and turns it into a component; build passes the stored configuration
     * straight into the new SdkComponentImpl, so withConfiguration has to come first.
     */
    private static final class SdkComponentBuilderImpl implements SdkComponent.Builder {
        /**
         * Null until withConfiguration runs; a second call replaces the earlier value rather than
         * merging with it.
         */
        private SdkConfig configuration;

        /**
         * Returns this same builder so calls can be chained, as in
         * builder().withConfiguration(config).build().
         */
        @Override
        public SdkComponentBuilderImpl withConfiguration(SdkConfig config) {
            configuration = yob.b(config);
            return this;
        }

        /**
         * Each call constructs a new SdkComponentImpl, so calling build twice yields two separate
         * graphs that share only the SdkConfig object; this builder keeps no reference to what it
         * built.
         */
        @Override
        public SdkComponent build() {
            yob.a(configuration, SdkConfig.class);
            return new SdkComponentImpl(configuration);
        }
    }

    /**
     * Owns every SDK-wide provider as a field. The constructor fills them all before the instance
     * is returned from build, and child builders and components get selfRef so they work against
     * these same providers.
     */
    private static final class SdkComponentImpl implements SdkComponent {
        /**
         * Fields are declared in a different order from the one initProviders uses to assign them;
         * only the assignment order determines when each provider stops being null.
         */
        private a1c<MessagingLinkParser> messagingLinkParserProvider;
        private a1c<HostCallbacks> hostCallbacksProvider;
        private a1c<ProfileCreator.Dependencies> profileCreatorDependenciesProvider;
        private a1c<MediaStorage> mediaStorageProvider;
        /**
         * Its get() returns a new ProfileComponentBuilder bound to this component each time; it is
         * handed to ProfileCreatorFactory rather than exposed by a getter.
         */
        private a1c<ProfileComponent.Builder> profileComponentBuilderProvider;
        private a1c<MessageReactionsReporter> messageReactionsReporterProvider;
        private a1c<ProfilePreferences> profilePreferencesProvider;
        private a1c<CallsConfiguration> callsConfigurationProvider;
        private a1c<ProfileFiles> profileFilesProvider;
        private a1c<CallsListener> callsListenerProvider;
        private a1c<ProfileCreator> profileCreatorProvider;
        private a1c<ChatPreferences> chatPreferencesProvider;
        private a1c<AccountSource> accountSourceProvider;
        private a1c<AudioFocusHelper> audioFocusHelperProvider;
        private a1c<ProfileLogoutController> profileLogoutControllerProvider;
        private a1c<PerformanceReporter> performanceReporterProvider;
        private a1c<ConfigurationPreferences> configurationPreferencesProvider;
        private a1c<SupportServiceChecker> supportServiceCheckerProvider;
        private a1c<SdkComponentManager> sdkComponentManagerProvider;
        private a1c<IdGenerator> idGeneratorProvider;
        private a1c<ProfileManager> profileManagerProvider;
        private a1c<HostActivityLauncher> hostActivityLauncherProvider;
        private a1c<ProfileBackgroundWorker> profileBackgroundWorkerProvider;
        private a1c<HostUrlHandler> hostUrlHandlerProvider;
        private a1c<ProfileSyncScheduler> profileSyncSchedulerProvider;
        private a1c<DownloadTracker> downloadTrackerProvider;
        private a1c<NetworkStatusHolder> networkStatusHolderProvider;
        /**
         * Like the profile builder provider, every get() makes a new VideoComponentBuilder bound
         * to this component; it is consumed only by VideoPlayerControllerFactory.
         */
        private a1c<VideoComponent.Builder> videoComponentBuilderProvider;
        private a1c<NetworkStatusObserver> networkStatusObserverProvider;
        private a1c<VideoPlayerController> videoPlayerControllerProvider;
        private a1c<MessengerHostServiceNameProvider> messengerHostServiceNameProviderProvider;
        private a1c<CoroutineJobs> coroutineJobsProvider;
        private a1c<PackageManagerWrapper> packageManagerWrapperProvider;
        private a1c<RequestIdGenerator> requestIdGeneratorProvider;
        private a1c<HostServiceConnector> hostServiceConnectorProvider;
        private a1c<AppStartTracker> appStartTrackerProvider;
        private a1c<SdkPreferences> sdkPreferencesProvider;
        private a1c<ProfileActivityObserver> profileActivityObserverProvider;
        private a1c<CloudMessageProcessor> cloudMessageProcessorProvider;
        /**
         * One Moshi provider is shared by the cloud message handler and the JSON serializer, so
         * both use whatever Moshi instance it yields.
         */
        private a1c<Moshi> moshiProvider;
        private a1c<CloudMessageHandler> cloudMessageHandlerProvider;
        private a1c<CallStateHolder> callStateHolderProvider;
        private a1c<ChatEventsSource> chatEventsSourceProvider;
        private a1c<ChatEventsFilter> chatEventsFilterProvider;
        private a1c<ChatEventsDispatcher> chatEventsDispatcherProvider;
        private a1c<WebLinksHandler> webLinksHandlerProvider;
        private a1c<QuasarCallApiImpl> quasarCallApiImplProvider;
        /**
         * The first provider assigned in initProviders, because most factories there take the
         * context; it comes straight from the config.
         */
        private a1c<Context> contextProvider;
        private a1c<QuasarCallApi> quasarCallApiProvider;
        private a1c<HostAnalytics> hostAnalyticsProvider;
        /**
         * Two SharedPreferences providers coexist: this one is passed into both the auxiliary and
         * the chat preferences factories, while auxiliaryPreferencesProvider goes to the app start
         * tracker.
         */
        private a1c<SharedPreferences> preferencesProvider;
        private a1c<AnalyticsReporter> analyticsReporterProvider;
        private a1c<SharedPreferences> auxiliaryPreferencesProvider;
        /**
         * Typed with AnalyticsImpl, yet getAnalytics returns it as Analytics, and it is raw-cast
         * wherever it is passed to another factory.
         */
        private a1c<AnalyticsImpl> analyticsProvider;
        private a1c<HostAppInfo> hostAppInfoProvider;
        /**
         * The main looper provider and logicLooperProvider below are both fed to
         * CoroutineDispatchersFactory.
         */
        private a1c<Looper> mainLooperProvider;
        private a1c<ExecutorConfig> executorConfigProvider;
        private a1c<SdkEnvironment> sdkEnvironmentProvider;
        private a1c<BackgroundExecutor> backgroundExecutorProvider;
        private a1c<Looper> logicLooperProvider;
        private a1c<BackgroundTaskRunner> backgroundTaskRunnerProvider;
        private a1c<CoroutineDispatchers> coroutineDispatchersProvider;
        private a1c<JsonSerializer> jsonSerializerProvider;
        private a1c<CoroutineScopes> coroutineScopesProvider;
        private a1c<ExperimentsWhiteList> experimentsWhiteListProvider;
        private a1c<MessagingConfiguration> messagingConfigurationProvider;
        private a1c<ExperimentsReporter> experimentsReporterProvider;
        private a1c<ConfigurationOptions> configurationOptionsProvider;
        private a1c<InitialOrganizationStrategy> initialOrganizationStrategyProvider;
        private a1c<ConfigurationState> configurationStateProvider;
        private a1c<SdkPreferenceStore> sdkPreferenceStoreProvider;
        private a1c<ConfigurationStateHolder> configurationStateHolderProvider;
        private a1c<File> cacheDirectoryProvider;
        private a1c<EventTracker> eventTrackerProvider;
        private a1c<ImageLoaderSettings> imageLoaderSettingsProvider;
        private a1c<ProfileHolder> profileHolderProvider;
        private a1c<ImageManagerCacheProvider> imageManagerCacheProviderProvider;
        private a1c<ProfileChatsSource> profileChatsSourceProvider;
        /**
         * Built from imageManagerCacheProviderProvider, which itself comes directly from the
         * config.
         */
        private a1c<com.yandex.images.q0> imageManagerProvider;
        private a1c<PushPreferences> pushPreferencesProvider;
        private a1c<CloudSync> cloudSyncProvider;
        private a1c<PushTokenHolder> pushTokenHolderProvider;
        private a1c<HostUserInfo> hostUserInfoProvider;
        private a1c<ProfileStateMonitor> profileStateMonitorProvider;
        private a1c<FileAccess> fileAccessProvider;
        private a1c<ProfileStateNotifier> profileStateNotifierProvider;
        private a1c<EventReporter> eventReporterProvider;
        private a1c<ConfigurationFeatures> configurationFeaturesProvider;
        private a1c<ContextResources> contextResourcesProvider;
        private a1c<HostUrlConfig> hostUrlConfigProvider;
        private a1c<ScreenTracker> screenTrackerProvider;
        private a1c<DeviceInfo> deviceInfoProvider;
        private a1c<AppLifecycleTracker> appLifecycleTrackerProvider;
        private a1c<MessengerHosts> messengerHostsProvider;
        private a1c<SdkFeatureSettings> sdkFeatureSettingsProvider;
        /**
         * Same object as this; the anonymous a1c classes in initProviders use it because this
         * inside them would mean the anonymous instance, not the component.
         */
        private final SdkComponentImpl selfRef = this;
        /**
         * Kept beside the providers because several getters and create methods read the
         * configuration directly instead of going through a provider.
         */
        private final SdkConfig configuration;

        /**
         * Stores the configuration before wiring, then runs initProviders inside the constructor,
         * so every provider field is assigned before build hands the component to anyone.
         */
        private SdkComponentImpl(SdkConfig configuration) {
            this.configuration = configuration;
            initProviders(configuration);
        }

        /**
         * Builds a fresh SdkPreferences from the configured context on every call, independent of
         * sdkPreferencesProvider; createCloudMessageProcessor relies on it.
         */
        private SdkPreferences createSdkPreferences() {
            return new SdkPreferences(SdkConfigContextFactory.provide(configuration));
        }

        // Builds the providers of the component graph from the host configuration.
        private void initProviders(SdkConfig config) {
            // Assigned first because most factories below take the context; a factory created
            // before this line would receive null, since the field's current value is what gets
            // passed.
            contextProvider = SdkConfigContextFactory.create(config);
            // The value returned by HostAnalyticsFactory.create is stored as the provider and also
            // cast back to its factory type for the next line; the cast holds only because create
            // returns a HostAnalyticsFactory.
            HostAnalyticsFactory hostAnalyticsFactory = (HostAnalyticsFactory) (hostAnalyticsProvider = HostAnalyticsFactory.create(config));
            // Read inside out: analyticsReporterProvider is assigned from the context and host
            // analytics, then wrapped to build analyticsProvider, so the analytics provider always
            // goes through this reporter provider.
            analyticsProvider = to4.b(AnalyticsImplFactory.create(analyticsReporterProvider = to4.b(AnalyticsReporterFactory.create(contextProvider, hostAnalyticsFactory))));
            mainLooperProvider = to4.b(MainLooperFactory.create());
            // sdkEnvironmentProvider is assigned inside this expression; it has to stay here or
            // higher because the cloud message processor, background executor, organization
            // strategy and feature settings factories further down pass it on.
            a1c logicLooper = logicLooperProvider = to4.b(LogicLooperFactory.create(sdkEnvironmentProvider = SdkEnvironmentFactory.create(config)));
            // Dispatchers need both the main and logic loopers, and scopes are built on the
            // dispatchers; both must exist before the profile holder, which receives the scopes.
            coroutineScopesProvider = to4.b(CoroutineScopesFactory.create(coroutineDispatchersProvider = to4.b(CoroutineDispatchersFactory.create(mainLooperProvider, logicLooper))));
            // Read inside out: config to messaging configuration, then options, state and state
            // holder. messagingConfigurationProvider, assigned here, is reused by many factories
            // below, so this line must precede them.
            configurationStateHolderProvider = to4.b(ConfigurationStateHolderFactory.create(configurationStateProvider = to4.b(ConfigurationStateFactory.create(configurationOptionsProvider = to4.b(ConfigurationOptionsFactory.create(messagingConfigurationProvider = MessagingConfigurationFactory.create(config)))))));
            // Depends on analyticsProvider from above; the raw cast drops its AnalyticsImpl type
            // argument before passing it in.
            eventTrackerProvider = to4.b(EventTrackerFactory.create((a1c) analyticsProvider));
            // profileHolderProvider, first assigned here, is among the most shared providers: the
            // state monitor, profile manager, background worker, sync scheduler, cloud message
            // handler, call API and activity observer all receive it.
            profileChatsSourceProvider = to4.b(ProfileChatsSourceFactory.create(profileHolderProvider = to4.b(ProfileHolderFactory.create(coroutineScopesProvider))));
            pushTokenHolderProvider = to4.b(PushTokenHolderFactory.create(pushPreferencesProvider = to4.b(PushPreferencesFactory.create(contextProvider))));
            // The monitor takes the holder and scopes assigned above, and the notifier is built on
            // top of that monitor.
            profileStateNotifierProvider = to4.b(ProfileStateNotifierFactory.create(profileStateMonitorProvider = ProfileStateMonitorFactory.create(profileHolderProvider, coroutineScopesProvider)));
            configurationFeaturesProvider = to4.b(ConfigurationFeaturesFactory.create(messagingConfigurationProvider));
            hostUrlConfigProvider = HostUrlConfigFactory.create(config);
            // The local alias deviceInfo feeds MessengerHosts on the next line, and
            // deviceInfoProvider is later passed to ProfileCreatorFactory, so both receive the
            // same device info provider.
            a1c deviceInfo = deviceInfoProvider = to4.b(DeviceInfoFactory.create(contextProvider));
            // The link parser and later the profile creator and profile manager all share this one
            // messengerHostsProvider.
            messagingLinkParserProvider = to4.b(MessagingLinkParserFactory.create(messengerHostsProvider = to4.b(MessengerHostsFactory.create(hostUrlConfigProvider, deviceInfo))));
            profileCreatorDependenciesProvider = to4.b(ProfileCreatorDependenciesFactory.create());
            // Not passed through to4.b: every get() constructs a new ProfileComponentBuilder bound
            // to selfRef, so each caller of get() receives a fresh builder.
            profileComponentBuilderProvider = new a1c<ProfileComponent.Builder>() {
                @Override
                public ProfileComponent.Builder get() {
                    return new ProfileComponentBuilder(selfRef);
                }
            };
            profilePreferencesProvider = to4.b(ProfilePreferencesFactory.create(contextProvider));
            a1c profileFiles = profileFilesProvider = to4.b(ProfileFilesFactory.create(contextProvider));
            // Takes eight providers assigned above, including the builder provider and
            // profileFiles; any of them moved below this line would reach the factory as null.
            profileCreatorProvider = to4.b(ProfileCreatorFactory.create(profileCreatorDependenciesProvider, profileComponentBuilderProvider, coroutineDispatchersProvider, coroutineScopesProvider, profilePreferencesProvider, deviceInfoProvider, profileFiles, messengerHostsProvider));
            // accountSourceProvider comes straight from the config and is assigned inline as the
            // logout controller's first argument.
            profileLogoutControllerProvider = to4.b(ProfileLogoutControllerFactory.create(accountSourceProvider = AccountSourceFactory.create(config), coroutineDispatchersProvider));
            configurationPreferencesProvider = to4.b(ConfigurationPreferencesFactory.create(contextProvider, messagingConfigurationProvider));
            a1c sdkComponentManager = sdkComponentManagerProvider = to4.b(SdkComponentManagerFactory.create(contextProvider, messagingConfigurationProvider));
            // ProfileManager joins the holder, creator, logout controller, hosts, configuration
            // preferences and component manager, so it must follow every one of those assignments.
            profileManagerProvider = to4.b(ProfileManagerFactory.create(coroutineScopesProvider, profileHolderProvider, profileCreatorProvider, profileLogoutControllerProvider, messengerHostsProvider, configurationPreferencesProvider, sdkComponentManager));
            profileBackgroundWorkerProvider = to4.b(ProfileBackgroundWorkerFactory.create(profileHolderProvider));
            profileSyncSchedulerProvider = to4.b(ProfileSyncSchedulerFactory.create(profileHolderProvider, coroutineDispatchersProvider));
            // The holder is created first and given to the observer; getNetworkStatusHolder
            // returns from the same holder provider.
            networkStatusObserverProvider = to4.b(NetworkStatusObserverFactory.create(networkStatusHolderProvider = to4.b(NetworkStatusHolderFactory.create())));
            messengerHostServiceNameProviderProvider = to4.b(MessengerHostServiceNameProviderFactory.create(contextProvider));
            // Same cast pattern as host analytics: the returned factory is stored as the provider
            // and also passed in its factory type to the host service connector.
            PackageManagerWrapperFactory packageManagerWrapperFactory = (PackageManagerWrapperFactory) (packageManagerWrapperProvider = PackageManagerWrapperFactory.create(contextProvider));
            hostServiceConnectorProvider = to4.b(HostServiceConnectorFactory.create((a1c) analyticsProvider, messengerHostServiceNameProviderProvider, packageManagerWrapperFactory));
            SdkPreferencesFactory sdkPreferencesFactory = (SdkPreferencesFactory) (sdkPreferencesProvider = SdkPreferencesFactory.create(contextProvider));
            // The processor factory gets the analytics provider, the uncached SdkPreferences
            // factory, the environment and the event tracker; createCloudMessageProcessor builds a
            // processor by hand from those same four sources in the same argument order.
            cloudMessageProcessorProvider = CloudMessageProcessorFactory.create((a1c) analyticsProvider, sdkPreferencesFactory, sdkEnvironmentProvider, eventTrackerProvider);
            a1c moshi = moshiProvider = to4.b(MoshiFactory.create());
            // Combines the processor, push token holder, scopes, profile holder and the moshi
            // provider assigned just above.
            cloudMessageHandlerProvider = to4.b(CloudMessageHandlerFactory.create(cloudMessageProcessorProvider, pushTokenHolderProvider, coroutineScopesProvider, profileHolderProvider, moshi));
            callStateHolderProvider = to4.b(CallStateHolderFactory.create());
            chatEventsSourceProvider = to4.b(ChatEventsSourceFactory.create());
            a1c chatEventsFilter = chatEventsFilterProvider = to4.b(ChatEventsFilterFactory.create());
            // The dispatcher is built from the events source and filter created on the two lines
            // above.
            chatEventsDispatcherProvider = to4.b(ChatEventsDispatcherFactory.create(chatEventsSourceProvider, chatEventsFilter));
            webLinksHandlerProvider = to4.b(WebLinksHandlerFactory.create(contextProvider, messagingConfigurationProvider));
            // The implementation provider is built first from holder, analytics and scopes, then
            // wrapped by QuasarCallApiFactory; getQuasarCallApi returns from the outer provider.
            quasarCallApiProvider = to4.b(QuasarCallApiFactory.create(quasarCallApiImplProvider = to4.b(QuasarCallApiImplFactory.create(profileHolderProvider, (a1c) analyticsProvider, coroutineScopesProvider))));
            a1c preferences = preferencesProvider = to4.b(PreferencesFactory.create(contextProvider));
            // Receives the main preferences provider assigned on the previous line, so the two
            // lines must keep this order.
            auxiliaryPreferencesProvider = to4.b(AuxiliaryPreferencesFactory.create(contextProvider, preferences));
            hostAppInfoProvider = HostAppInfoFactory.create(config);
            // Read inside out: executor config, then the background executor with the SDK
            // environment, then the task runner on top of it.
            backgroundTaskRunnerProvider = to4.b(BackgroundTaskRunnerFactory.create(backgroundExecutorProvider = to4.b(BackgroundExecutorFactory.create(executorConfigProvider = to4.b(ExecutorConfigFactory.create()), sdkEnvironmentProvider))));
            jsonSerializerProvider = to4.b(JsonSerializerFactory.create(moshiProvider));
            a1c experimentsWhiteList = experimentsWhiteListProvider = to4.b(ExperimentsWhiteListFactory.create(messagingConfigurationProvider));
            // Combines analytics with the experiments whitelist built from the messaging
            // configuration one line earlier.
            experimentsReporterProvider = to4.b(ExperimentsReporterFactory.create((a1c) analyticsProvider, experimentsWhiteList));
            initialOrganizationStrategyProvider = to4.b(InitialOrganizationStrategyFactory.create(sdkEnvironmentProvider));
            sdkPreferenceStoreProvider = to4.b(SdkPreferenceStoreFactory.create(contextProvider));
            cacheDirectoryProvider = to4.b(CacheDirectoryFactory.create(contextProvider));
            imageLoaderSettingsProvider = ImageLoaderSettingsFactory.create(config);
            // The cache provider provider comes directly from the config and is assigned inline
            // before the image manager factory receives it.
            imageManagerProvider = to4.b(ImageManagerFactory.create(imageManagerCacheProviderProvider = ImageManagerCacheProviderFactory.create(config)));
            // Not passed through to4.b; createCloudSync separately builds a new CloudSync from the
            // context without using this provider.
            cloudSyncProvider = CloudSyncFactory.create(contextProvider);
            hostUserInfoProvider = HostUserInfoFactory.create(config);
            fileAccessProvider = to4.b(FileAccessFactory.create(contextProvider));
            eventReporterProvider = to4.b(EventReporterFactory.create(eventTrackerProvider, (a1c) analyticsProvider));
            contextResourcesProvider = to4.b(ContextResourcesFactory.create(contextProvider));
            screenTrackerProvider = to4.b(ScreenTrackerFactory.create((a1c) analyticsProvider));
            appLifecycleTrackerProvider = to4.b(AppLifecycleTrackerFactory.create());
            sdkFeatureSettingsProvider = to4.b(SdkFeatureSettingsFactory.create(sdkEnvironmentProvider, (a1c) analyticsProvider));
            hostCallbacksProvider = HostCallbacksFactory.create(config);
            mediaStorageProvider = to4.b(MediaStorageFactory.create(contextProvider));
            messageReactionsReporterProvider = to4.b(MessageReactionsReporterFactory.create());
            callsConfigurationProvider = CallsConfigurationFactory.create(config);
            callsListenerProvider = CallsListenerFactory.create(config);
            chatPreferencesProvider = to4.b(ChatPreferencesFactory.create(contextProvider, preferencesProvider));
            audioFocusHelperProvider = to4.b(AudioFocusHelperFactory.create(contextProvider));
            performanceReporterProvider = to4.b(PerformanceReporterFactory.create((a1c) analyticsProvider));
            supportServiceCheckerProvider = to4.b(SupportServiceCheckerFactory.create(messengerHostServiceNameProviderProvider));
            idGeneratorProvider = to4.b(IdGeneratorFactory.create());
            hostActivityLauncherProvider = HostActivityLauncherFactory.create(config);
            hostUrlHandlerProvider = HostUrlHandlerFactory.create(config);
            downloadTrackerProvider = to4.b(DownloadTrackerFactory.create());
            // The VideoComponent.Builder provider is created inline as the argument, and its get()
            // returns a new VideoComponentBuilder bound to selfRef on every call.
            videoPlayerControllerProvider = to4.b(VideoPlayerControllerFactory.create(videoComponentBuilderProvider = new a1c<VideoComponent.Builder>() {
                @Override
                public VideoComponent.Builder get() {
                    return new VideoComponentBuilder(selfRef);
                }
            }));
            coroutineJobsProvider = to4.b(CoroutineJobsFactory.create(coroutineDispatchersProvider));
            requestIdGeneratorProvider = to4.b(RequestIdGeneratorFactory.create());
            // Uses the auxiliary preferences and analytics providers from above;
            // StartupTimingsProvider reads this field when it is constructed, which works because
            // initProviders finishes inside the constructor.
            appStartTrackerProvider = to4.b(AppStartTrackerFactory.create(contextProvider, auxiliaryPreferencesProvider, (a1c) analyticsProvider));
            profileActivityObserverProvider = to4.b(ProfileActivityObserverFactory.create(profileHolderProvider));
        }

        /**
         * Returns a new CloudSync on every call, built from the configured context and independent
         * of cloudSyncProvider.
         */
        private CloudSync createCloudSync() {
            return new CloudSync(SdkConfigContextFactory.provide(configuration));
        }

        /**
         * Builds a new processor per call: analytics and the event tracker come from the shared
         * providers, while SdkPreferences is newly created and the environment is read from the
         * configuration.
         */
        public CloudMessageProcessor createCloudMessageProcessor() {
            return new CloudMessageProcessor(analyticsProvider.get(), createSdkPreferences(), SdkEnvironmentFactory.provide(configuration), eventTrackerProvider.get());
        }

        @Override
        public ConfigurationStateHolder getConfigurationStateHolder() {
            return configurationStateHolderProvider.get();
        }

        /**
         * Returns from the shared analytics provider, the same one handed to trackers, reporters
         * and the call API in initProviders.
         */
        @Override
        public Analytics getAnalytics() {
            return analyticsProvider.get();
        }

        /**
         * Reads through MessagingConfigurationFactory.provide on the stored configuration rather
         * than from messagingConfigurationProvider.
         */
        @Override
        public MessagingConfiguration getMessagingConfiguration() {
            return MessagingConfigurationFactory.provide(configuration);
        }

        @Override
        public HostServiceConnector getHostServiceConnector() {
            return hostServiceConnectorProvider.get();
        }

        @Override
        public WebLinksHandler getWebLinksHandler() {
            return webLinksHandlerProvider.get();
        }

        @Override
        public QuasarCallApi getQuasarCallApi() {
            return quasarCallApiProvider.get();
        }

        /**
         * Reads the configuration directly instead of going through hostAppInfoProvider.
         */
        @Override
        public HostAppInfo getHostAppInfo() {
            return configuration.getHostAppInfo();
        }

        /**
         * Returns a new Clock on every call, so two calls never return the same instance.
         */
        @Override
        public Clock getClock() {
            return new Clock();
        }

        @Override
        public CoroutineDispatchers getCoroutineDispatchers() {
            return coroutineDispatchersProvider.get();
        }

        @Override
        public CoroutineScopes getCoroutineScopes() {
            return coroutineScopesProvider.get();
        }

        @Override
        public NetworkStatusHolder getNetworkStatusHolder() {
            return networkStatusHolderProvider.get();
        }

        @Override
        public CallStateHolder getCallStateHolder() {
            return callStateHolderProvider.get();
        }

        @Override
        public ProfileHolder getProfileHolder() {
            return profileHolderProvider.get();
        }

        /**
         * Each call creates a new builder bound to this component through selfRef.
         */
        @Override
        public AuthComponent.Builder authComponentBuilder() {
            return new AuthComponentBuilder(selfRef);
        }

        /**
         * Each call creates a new builder bound to this component, so every activity gets its own
         * builder.
         */
        @Override
        public SdkComponent.ActivityComponent.Builder activityComponentBuilder() {
            return new ActivityComponentBuilder(selfRef);
        }

        @Override
        public ProfileLogoutController getProfileLogoutController() {
            return profileLogoutControllerProvider.get();
        }

        @Override
        public ProfileManager getProfileManager() {
            return profileManagerProvider.get();
        }

        @Override
        public MessagingLinkParser getMessagingLinkParser() {
            return messagingLinkParserProvider.get();
        }

        /**
         * Built anew on each call from the current holder and dispatchers; nothing here keeps the
         * use case between calls.
         */
        @Override
        public CrossProfileUnreadCountUseCase getCrossProfileUnreadCountUseCase() {
            return new CrossProfileUnreadCountUseCase(profileHolderProvider.get(), coroutineDispatchersProvider.get());
        }

        /**
         * Built anew on each call like the previous use case, but it takes the profile chats
         * source instead of the profile holder.
         */
        @Override
        public CrossProfileChatUnreadCountUseCase getCrossProfileChatUnreadCountUseCase() {
            return new CrossProfileChatUnreadCountUseCase(profileChatsSourceProvider.get(), coroutineDispatchersProvider.get());
        }
    }

    /**
     * Holds only a reference to the parent component; the constructor stores it and assigns
     * nothing else.
     */
    private static final class VideoComponentImpl implements VideoComponent {
        private final VideoComponentImpl selfRef = this;
        private final SdkComponentImpl sdkComponent;

        private VideoComponentImpl(SdkComponentImpl sdkComponent) {
            this.sdkComponent = sdkComponent;
        }
    }

    /**
     * An activity-scoped component that joins one activity with the parent's analytics and app
     * start tracker providers to produce a StartupTimingsReporter.
     */
    private static final class StartupTimingsProvider implements SdkComponent.ActivityComponent {
        private a1c<androidx.appcompat.app.c> activityProvider;
        private a1c<StartupTimingsReporter> reporterProvider;
        private final StartupTimingsProvider selfRef = this;
        private final SdkComponentImpl sdkComponent;

        /**
         * The parent must already be fully constructed, since initialize reads its provider fields
         * and passes their current values on.
         */
        private StartupTimingsProvider(SdkComponentImpl sdkComponent, androidx.appcompat.app.c activity) {
            this.sdkComponent = sdkComponent;
            initialize(activity);
        }

        private void initialize(androidx.appcompat.app.c activity) {
            // The activity becomes an a1c through ul7.a; the parent's analyticsProvider and
            // appStartTrackerProvider are private, yet reachable because both classes are nested
            // in the same outer class.
            reporterProvider = to4.b(StartupTimingsReporterFactory.create(activityProvider = ul7.a(activity), sdkComponent.analyticsProvider, sdkComponent.appStartTrackerProvider));
        }

        /**
         * Returns from the reporter provider set up in initialize, so the reporter always works
         * with the activity given to the constructor.
         */
        @Override
        public StartupTimingsReporter getStartupTimings() {
            return reporterProvider.get();
        }
    }

    /**
     * Implements AuthComponent; selfRef points at this instance, like the self references of the
     * other components.
     */
    private static final class ProgressComponent implements AuthComponent {
        private final ProgressComponent selfRef = this;
        private a1c<Activity> activityProvider;
        private a1c<ProgressUi> progressUiProvider;
    }
}
