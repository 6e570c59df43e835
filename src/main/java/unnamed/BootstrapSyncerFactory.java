/*
 * Builds BootstrapSyncer instances for Dagger from twenty-three providers. create and the
 * constructor only store the providers, and all the work happens in get(). It resolves twenty-one
 * of them immediately and wraps the other two, for the sync API calls and the sync client, in
 * DoubleCheck.lazy, so those objects are fetched only when the new BootstrapSyncer first asks for
 * them. provideInstance then calls the BootstrapSyncer constructor with the values in its exact
 * parameter order. Every get() produces a separate BootstrapSyncer with its own pair of lazy
 * wrappers.
 */
package unnamed;

import android.os.Looper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import com.yandex.messaging.contacts.sync.SyncContactController;
import com.yandex.messaging.domain.experiments.ExperimentsController;
import com.yandex.messaging.domain.statuses.CustomStatusesController;
import com.yandex.messaging.internal.authorized.ChatScopeHolder;
import com.yandex.messaging.internal.authorized.sync.BootstrapSyncer;
import com.yandex.messaging.internal.authorized.sync.ChatsLoader;
import com.yandex.messaging.internal.authorized.sync.HistoryLoader;
import com.yandex.messaging.internal.authorized.sync.ToSyncApiCalls;
import com.yandex.messaging.internal.authorized.sync.SyncStateHolder;
import com.yandex.messaging.internal.authorized.sync.WorkspaceVersionHandler;
import com.yandex.messaging.internal.storage.MessengerCacheStorage;
import com.yandex.messaging.telemost.TelemostController;

/**
 * Implements dagger.internal.Provider rather than the DependencyFactory used by the smaller
 * factories here; its fields are the same Provider type, which is what DoubleCheck.lazy accepts.
 */
public final class BootstrapSyncerFactory implements Provider<BootstrapSyncer> {
    /**
     * Fields are listed in a different order from the constructor parameters. The constructor
     * assigns them by name, so field order carries no meaning, but the parameter order of the
     * constructor, create and provideInstance must stay in step with each other.
     */
    private final Provider<ChatCallbacks> chatCallbacksProvider;
    private final Provider<ChatRestrictionChecker> chatRestrictionCheckerProvider;
    private final Provider<ChatScopeHolder> chatScopeHolderProvider;
    private final Provider<ChatsLoader> chatsLoaderProvider;
    private final Provider<CustomStatusesController> customStatusesControllerProvider;
    /**
     * The factory never calls get() on this provider. get() hands it to DoubleCheck.lazy, so a
     * sync client is requested only when the BootstrapSyncer first uses its Lazy, and then at most
     * once for that BootstrapSyncer.
     */
    private final Provider<SyncClient> syncClientProvider;
    private final Provider<MessengerCacheStorage> cacheStorageProvider;
    private final Provider<AnalyticsReporter> analyticsReporterProvider;
    private final Provider<HistoryLoader> historyLoaderProvider;
    private final Provider<CoroutineDispatchers> dispatcherProvider;
    private final Provider<ExperimentsController> experimentsControllerProvider;
    /**
     * Which Looper the BootstrapSyncer receives is decided by the binding behind this provider,
     * not by the factory.
     */
    private final Provider<Looper> looperProvider;
    private final Provider<SyncNotifier> syncNotifierProvider;
    private final Provider<com.yandex.messaging.internal.authorized.AuthorizedDependencies> authorizedComponentProvider;
    private final Provider<com.yandex.messaging.internal.storage.StorageComponent> storageComponentProvider;
    private final Provider<com.yandex.messaging.internal.authorized.sync.q> syncQueueProvider;
    /**
     * Handled like the sync client provider: wrapped in a new Lazy on each get() and never
     * resolved by the factory itself.
     */
    private final Provider<ToSyncApiCalls> syncApiCallsProvider;
    private final Provider<SyncContactController> syncContactControllerProvider;
    private final Provider<SyncStateHolder> syncStateProvider;
    private final Provider<TelemostController> telemostControllerProvider;
    private final Provider<WorkspaceVersionHandler> workspaceVersionHandlerProvider;
    private final Provider<SyncObserver> syncObserverProvider;
    /**
     * This is the last field declared, but in the constructor the listener is the fourteenth
     * parameter, right after the contact controller, and the sync state holder closes the list.
     */
    private final Provider<BootstrapSyncListener> bootstrapSyncListenerProvider;

    /**
     * Only stores the providers; none is called until get().
     */
    public BootstrapSyncerFactory(Provider<ToSyncApiCalls> syncApiCallsProvider, Provider<HistoryLoader> historyLoaderProvider, Provider<com.yandex.messaging.internal.authorized.sync.q> syncQueueProvider, Provider<MessengerCacheStorage> cacheStorageProvider, Provider<com.yandex.messaging.internal.authorized.AuthorizedDependencies> authorizedComponentProvider, Provider<SyncNotifier> syncNotifierProvider, Provider<ChatScopeHolder> chatScopeHolderProvider, Provider<SyncClient> syncClientProvider, Provider<ChatCallbacks> chatCallbacksProvider, Provider<com.yandex.messaging.internal.storage.StorageComponent> storageComponentProvider, Provider<ChatsLoader> chatsLoaderProvider, Provider<SyncObserver> syncObserverProvider, Provider<SyncContactController> syncContactControllerProvider, Provider<BootstrapSyncListener> bootstrapSyncListenerProvider, Provider<Looper> looperProvider, Provider<CoroutineDispatchers> dispatcherProvider, Provider<ChatRestrictionChecker> chatRestrictionCheckerProvider, Provider<AnalyticsReporter> analyticsReporterProvider, Provider<TelemostController> telemostControllerProvider, Provider<ExperimentsController> experimentsControllerProvider, Provider<WorkspaceVersionHandler> workspaceVersionHandlerProvider, Provider<CustomStatusesController> customStatusesControllerProvider, Provider<SyncStateHolder> syncStateProvider) {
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

    public static BootstrapSyncerFactory create(Provider<ToSyncApiCalls> syncApiCallsProvider, Provider<HistoryLoader> historyLoaderProvider, Provider<com.yandex.messaging.internal.authorized.sync.q> syncQueueProvider, Provider<MessengerCacheStorage> cacheStorageProvider, Provider<com.yandex.messaging.internal.authorized.AuthorizedDependencies> authorizedComponentProvider, Provider<SyncNotifier> syncNotifierProvider, Provider<ChatScopeHolder> chatScopeHolderProvider, Provider<SyncClient> syncClientProvider, Provider<ChatCallbacks> chatCallbacksProvider, Provider<com.yandex.messaging.internal.storage.StorageComponent> storageComponentProvider, Provider<ChatsLoader> chatsLoaderProvider, Provider<SyncObserver> syncObserverProvider, Provider<SyncContactController> syncContactControllerProvider, Provider<BootstrapSyncListener> bootstrapSyncListenerProvider, Provider<Looper> looperProvider, Provider<CoroutineDispatchers> dispatcherProvider, Provider<ChatRestrictionChecker> chatRestrictionCheckerProvider, Provider<AnalyticsReporter> analyticsReporterProvider, Provider<TelemostController> telemostControllerProvider, Provider<ExperimentsController> experimentsControllerProvider, Provider<WorkspaceVersionHandler> workspaceVersionHandlerProvider, Provider<CustomStatusesController> customStatusesControllerProvider, Provider<SyncStateHolder> syncStateProvider) {
        return new BootstrapSyncerFactory(syncApiCallsProvider, historyLoaderProvider, syncQueueProvider, cacheStorageProvider, authorizedComponentProvider, syncNotifierProvider, chatScopeHolderProvider, syncClientProvider, chatCallbacksProvider, storageComponentProvider, chatsLoaderProvider, syncObserverProvider, syncContactControllerProvider, bootstrapSyncListenerProvider, looperProvider, dispatcherProvider, chatRestrictionCheckerProvider, analyticsReporterProvider, telemostControllerProvider, experimentsControllerProvider, workspaceVersionHandlerProvider, customStatusesControllerProvider, syncStateProvider);
    }

    /**
     * Takes the sync API calls and the sync client as Lazy and every other dependency as a ready
     * value, matching the BootstrapSyncer constructor. Code that builds a BootstrapSyncer through
     * this method directly must supply the same two Lazy wrappers.
     */
    public static BootstrapSyncer provideInstance(Lazy<ToSyncApiCalls> syncApiCalls, HistoryLoader historyLoader, com.yandex.messaging.internal.authorized.sync.q syncQueue, MessengerCacheStorage messengerCacheStorage, com.yandex.messaging.internal.authorized.AuthorizedDependencies authorizedComponent, SyncNotifier syncNotifier, ChatScopeHolder chatScopeHolder, Lazy<SyncClient> syncClient, ChatCallbacks chatCallbacks, com.yandex.messaging.internal.storage.StorageComponent storageComponent, ChatsLoader chatsLoader, SyncObserver syncObserver, SyncContactController syncContactController, BootstrapSyncListener bootstrapSyncListener, Looper looper, CoroutineDispatchers dispatchers, ChatRestrictionChecker chatRestrictionChecker, AnalyticsReporter analyticsReporter, TelemostController telemostController, ExperimentsController experimentsController, WorkspaceVersionHandler workspaceVersionHandler, CustomStatusesController customStatusesController, SyncStateHolder syncState) {
        return new BootstrapSyncer(syncApiCalls, historyLoader, syncQueue, messengerCacheStorage, authorizedComponent, syncNotifier, chatScopeHolder, syncClient, chatCallbacks, storageComponent, chatsLoader, syncObserver, syncContactController, bootstrapSyncListener, looper, dispatchers, chatRestrictionChecker, analyticsReporter, telemostController, experimentsController, workspaceVersionHandler, customStatusesController, syncState);
    }

    @Override
    public BootstrapSyncer get() {
        // The providers are called left to right in the order shown. The two DoubleCheck.lazy
        // calls do not call their providers, so a failure in the sync API calls or sync client
        // binding surfaces later, when BootstrapSyncer first calls get() on that Lazy, not here.
        // Example: if this method runs twice, the two syncers hold different Lazy wrappers and
        // each resolves the sync client separately, unless the binding itself is scoped.
        return provideInstance(DoubleCheck.lazy(this.syncApiCallsProvider), this.historyLoaderProvider.get(), this.syncQueueProvider.get(), this.cacheStorageProvider.get(), this.authorizedComponentProvider.get(), this.syncNotifierProvider.get(), this.chatScopeHolderProvider.get(), DoubleCheck.lazy(this.syncClientProvider), this.chatCallbacksProvider.get(), this.storageComponentProvider.get(), this.chatsLoaderProvider.get(), this.syncObserverProvider.get(), this.syncContactControllerProvider.get(), this.bootstrapSyncListenerProvider.get(), this.looperProvider.get(), this.dispatcherProvider.get(), this.chatRestrictionCheckerProvider.get(), this.analyticsReporterProvider.get(), this.telemostControllerProvider.get(), this.experimentsControllerProvider.get(), this.workspaceVersionHandlerProvider.get(), this.customStatusesControllerProvider.get(), this.syncStateProvider.get());
    }
}
