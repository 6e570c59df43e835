package unnamed;

import android.os.Looper;

import com.yandex.messaging.contacts.sync.SyncContactController;
import com.yandex.messaging.domain.experiments.ExperimentsController;
import com.yandex.messaging.domain.statuses.CustomStatusesController;
import com.yandex.messaging.internal.authorized.ChatScopeHolder;
import com.yandex.messaging.internal.authorized.sync.BootstrapSyncer;
import com.yandex.messaging.internal.authorized.sync.ChatsLoader;
import com.yandex.messaging.internal.authorized.sync.HistoryLoader;
import com.yandex.messaging.internal.authorized.sync.ToSyncApiCalls;
import com.yandex.messaging.internal.authorized.sync.WorkspaceVersionHandler;
import com.yandex.messaging.internal.storage.MessengerCacheStorage;
import com.yandex.messaging.telemost.TelemostController;

public final class BootstrapSyncerFactory implements DependencyFactory<BootstrapSyncer> {
    private final DependencyProvider<ChatCallbacks> chatCallbacksProvider;
    private final DependencyProvider<ChatRestrictionChecker> chatRestrictionCheckerProvider;
    private final DependencyProvider<ChatScopeHolder> chatScopeHolderProvider;
    private final DependencyProvider<ChatsLoader> chatsLoaderProvider;
    private final DependencyProvider<CustomStatusesController> customStatusesControllerProvider;
    private final DependencyProvider<SyncClient> syncClientProvider;
    private final DependencyProvider<MessengerCacheStorage> cacheStorageProvider;
    private final DependencyProvider<AnalyticsReporter> analyticsReporterProvider;
    private final DependencyProvider<HistoryLoader> historyLoaderProvider;
    private final DependencyProvider<CoroutineDispatchers> dispatcherProvider;
    private final DependencyProvider<ExperimentsController> experimentsControllerProvider;
    private final DependencyProvider<Looper> looperProvider;
    private final DependencyProvider<SyncNotifier> syncNotifierProvider;
    private final DependencyProvider<com.yandex.messaging.internal.authorized.p> authorizedComponentProvider;
    private final DependencyProvider<com.yandex.messaging.internal.storage.a> storageComponentProvider;
    private final DependencyProvider<com.yandex.messaging.internal.authorized.sync.q> syncQueueProvider;
    private final DependencyProvider<ToSyncApiCalls> syncApiCallsProvider;
    private final DependencyProvider<SyncContactController> syncContactControllerProvider;
    private final DependencyProvider<SyncStateHolder> syncStateProvider;
    private final DependencyProvider<TelemostController> telemostControllerProvider;
    private final DependencyProvider<WorkspaceVersionHandler> workspaceVersionHandlerProvider;
    private final DependencyProvider<SyncObserver> syncObserverProvider;
    private final DependencyProvider<BootstrapSyncListener> bootstrapSyncListenerProvider;

    public BootstrapSyncerFactory(DependencyProvider<ToSyncApiCalls> syncApiCallsProvider, DependencyProvider<HistoryLoader> historyLoaderProvider, DependencyProvider<com.yandex.messaging.internal.authorized.sync.q> syncQueueProvider, DependencyProvider<MessengerCacheStorage> cacheStorageProvider, DependencyProvider<com.yandex.messaging.internal.authorized.p> authorizedComponentProvider, DependencyProvider<SyncNotifier> syncNotifierProvider, DependencyProvider<ChatScopeHolder> chatScopeHolderProvider, DependencyProvider<SyncClient> syncClientProvider, DependencyProvider<ChatCallbacks> chatCallbacksProvider, DependencyProvider<com.yandex.messaging.internal.storage.a> storageComponentProvider, DependencyProvider<ChatsLoader> chatsLoaderProvider, DependencyProvider<SyncObserver> syncObserverProvider, DependencyProvider<SyncContactController> syncContactControllerProvider, DependencyProvider<BootstrapSyncListener> bootstrapSyncListenerProvider, DependencyProvider<Looper> looperProvider, DependencyProvider<CoroutineDispatchers> dispatcherProvider, DependencyProvider<ChatRestrictionChecker> chatRestrictionCheckerProvider, DependencyProvider<AnalyticsReporter> analyticsReporterProvider, DependencyProvider<TelemostController> telemostControllerProvider, DependencyProvider<ExperimentsController> experimentsControllerProvider, DependencyProvider<WorkspaceVersionHandler> workspaceVersionHandlerProvider, DependencyProvider<CustomStatusesController> customStatusesControllerProvider, DependencyProvider<SyncStateHolder> syncStateProvider) {
        this.syncApiCallsProvider = syncApiCallsProvider;
        this.historyLoaderProvider = historyLoaderProvider;
        this.syncQueueProvider = syncQueueProvider;
        this.cacheStorageProvider = cacheStorageProvider;
        this.authorizedComponentProvider = authorizedComponentProvider;
        this.syncNotifierProvider = syncNotifierProvider;
        this.chatScopeHolderProvider = chatScopeHolderProvider;
        this.syncClientProvider = syncClientProvider;
        this.chatCallbacksProvider = chatCallbacksProvider;
        this.storageComponentProvider = storageComponentProvider;
        this.chatsLoaderProvider = chatsLoaderProvider;
        this.syncObserverProvider = syncObserverProvider;
        this.syncContactControllerProvider = syncContactControllerProvider;
        this.bootstrapSyncListenerProvider = bootstrapSyncListenerProvider;
        this.looperProvider = looperProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.chatRestrictionCheckerProvider = chatRestrictionCheckerProvider;
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.telemostControllerProvider = telemostControllerProvider;
        this.experimentsControllerProvider = experimentsControllerProvider;
        this.workspaceVersionHandlerProvider = workspaceVersionHandlerProvider;
        this.customStatusesControllerProvider = customStatusesControllerProvider;
        this.syncStateProvider = syncStateProvider;
    }

    public static BootstrapSyncerFactory create(DependencyProvider<ToSyncApiCalls> syncApiCallsProvider, DependencyProvider<HistoryLoader> historyLoaderProvider, DependencyProvider<com.yandex.messaging.internal.authorized.sync.q> syncQueueProvider, DependencyProvider<MessengerCacheStorage> cacheStorageProvider, DependencyProvider<com.yandex.messaging.internal.authorized.p> authorizedComponentProvider, DependencyProvider<SyncNotifier> syncNotifierProvider, DependencyProvider<ChatScopeHolder> chatScopeHolderProvider, DependencyProvider<SyncClient> syncClientProvider, DependencyProvider<ChatCallbacks> chatCallbacksProvider, DependencyProvider<com.yandex.messaging.internal.storage.a> storageComponentProvider, DependencyProvider<ChatsLoader> chatsLoaderProvider, DependencyProvider<SyncObserver> syncObserverProvider, DependencyProvider<SyncContactController> syncContactControllerProvider, DependencyProvider<BootstrapSyncListener> bootstrapSyncListenerProvider, DependencyProvider<Looper> looperProvider, DependencyProvider<CoroutineDispatchers> dispatcherProvider, DependencyProvider<ChatRestrictionChecker> chatRestrictionCheckerProvider, DependencyProvider<AnalyticsReporter> analyticsReporterProvider, DependencyProvider<TelemostController> telemostControllerProvider, DependencyProvider<ExperimentsController> experimentsControllerProvider, DependencyProvider<WorkspaceVersionHandler> workspaceVersionHandlerProvider, DependencyProvider<CustomStatusesController> customStatusesControllerProvider, DependencyProvider<SyncStateHolder> syncStateProvider) {
        return new BootstrapSyncerFactory(syncApiCallsProvider, historyLoaderProvider, syncQueueProvider, cacheStorageProvider, authorizedComponentProvider, syncNotifierProvider, chatScopeHolderProvider, syncClientProvider, chatCallbacksProvider, storageComponentProvider, chatsLoaderProvider, syncObserverProvider, syncContactControllerProvider, bootstrapSyncListenerProvider, looperProvider, dispatcherProvider, chatRestrictionCheckerProvider, analyticsReporterProvider, telemostControllerProvider, experimentsControllerProvider, workspaceVersionHandlerProvider, customStatusesControllerProvider, syncStateProvider);
    }

    public static BootstrapSyncer provideInstance(LazyValue<ToSyncApiCalls> syncApiCalls, HistoryLoader historyLoader, com.yandex.messaging.internal.authorized.sync.q syncQueue, MessengerCacheStorage messengerCacheStorage, com.yandex.messaging.internal.authorized.p authorizedComponent, SyncNotifier syncNotifier, ChatScopeHolder chatScopeHolder, LazyValue<SyncClient> syncClient, ChatCallbacks chatCallbacks, com.yandex.messaging.internal.storage.a storageComponent, ChatsLoader chatsLoader, SyncObserver syncObserver, SyncContactController syncContactController, BootstrapSyncListener bootstrapSyncListener, Looper looper, CoroutineDispatchers dispatchers, ChatRestrictionChecker chatRestrictionChecker, AnalyticsReporter analyticsReporter, TelemostController telemostController, ExperimentsController experimentsController, WorkspaceVersionHandler workspaceVersionHandler, CustomStatusesController customStatusesController, SyncStateHolder syncState) {
        return new BootstrapSyncer(syncApiCalls, historyLoader, syncQueue, messengerCacheStorage, authorizedComponent, syncNotifier, chatScopeHolder, syncClient, chatCallbacks, storageComponent, chatsLoader, syncObserver, syncContactController, bootstrapSyncListener, looper, dispatchers, chatRestrictionChecker, analyticsReporter, telemostController, experimentsController, workspaceVersionHandler, customStatusesController, syncState);
    }

    @Override
    public BootstrapSyncer get() {
        return provideInstance(LazyValues.lazy(this.syncApiCallsProvider), this.historyLoaderProvider.get(), this.syncQueueProvider.get(), this.cacheStorageProvider.get(), this.authorizedComponentProvider.get(), this.syncNotifierProvider.get(), this.chatScopeHolderProvider.get(), LazyValues.lazy(this.syncClientProvider), this.chatCallbacksProvider.get(), this.storageComponentProvider.get(), this.chatsLoaderProvider.get(), this.syncObserverProvider.get(), this.syncContactControllerProvider.get(), this.bootstrapSyncListenerProvider.get(), this.looperProvider.get(), this.dispatcherProvider.get(), this.chatRestrictionCheckerProvider.get(), this.analyticsReporterProvider.get(), this.telemostControllerProvider.get(), this.experimentsControllerProvider.get(), this.workspaceVersionHandlerProvider.get(), this.customStatusesControllerProvider.get(), this.syncStateProvider.get());
    }
}
