/*
 * Supplies ChatSyncController objects to dependency injection. The constructor or create stores
 * seven providers. Each get() resolves all seven immediately and passes them to provideInstance,
 * which calls the ChatSyncController constructor, so every call yields a new controller with no
 * lazy dependencies.
 */
package unnamed;

import com.yandex.messaging.internal.storage.MessengerCacheStorage;

public final class SyncFactory implements DependencyFactory<ChatSyncController> {
    /**
     * Fields follow no particular order. The order that matters is the constructor's parameter
     * order, which create, provideInstance and get repeat.
     */
    private final DependencyProvider<MessengerCacheStorage> cacheStorageProvider;
    private final DependencyProvider<ChatStore> chatStoreProvider;
    private final DependencyProvider<AccountDataHolder> accountDataProvider;
    /**
     * Supplies CoroutineDispatchers, the fifth constructor argument.
     */
    private final DependencyProvider<CoroutineDispatchers> looperProvider;
    private final DependencyProvider<com.yandex.messaging.internal.authorized.i0> userProvider;
    private final DependencyProvider<com.yandex.messaging.internal.storage.a> storageProvider;
    private final DependencyProvider<SyncHelper> syncHelperProvider;

    /**
     * Only stores the providers; none is called until get().
     */
    public SyncFactory(DependencyProvider<ChatStore> chatStoreProvider, DependencyProvider<MessengerCacheStorage> cacheStorageProvider, DependencyProvider<com.yandex.messaging.internal.authorized.i0> userProvider, DependencyProvider<com.yandex.messaging.internal.storage.a> storageProvider, DependencyProvider<CoroutineDispatchers> looperProvider, DependencyProvider<SyncHelper> syncHelperProvider, DependencyProvider<AccountDataHolder> accountDataProvider) {
        this.chatStoreProvider = chatStoreProvider;
        this.cacheStorageProvider = cacheStorageProvider;
        this.userProvider = userProvider;
        this.storageProvider = storageProvider;
        this.looperProvider = looperProvider;
        this.syncHelperProvider = syncHelperProvider;
        this.accountDataProvider = accountDataProvider;
    }

    public static SyncFactory create(DependencyProvider<ChatStore> chatStoreProvider, DependencyProvider<MessengerCacheStorage> cacheStorageProvider, DependencyProvider<com.yandex.messaging.internal.authorized.i0> userProvider, DependencyProvider<com.yandex.messaging.internal.storage.a> storageProvider, DependencyProvider<CoroutineDispatchers> looperProvider, DependencyProvider<SyncHelper> syncHelperProvider, DependencyProvider<AccountDataHolder> accountDataProvider) {
        return new SyncFactory(chatStoreProvider, cacheStorageProvider, userProvider, storageProvider, looperProvider, syncHelperProvider, accountDataProvider);
    }

    /**
     * Parameters follow the ChatSyncController constructor exactly: chat store, cache storage, the
     * two values from the internal packages, dispatchers, sync helper and account data.
     */
    public static ChatSyncController provideInstance(ChatStore chatStore, MessengerCacheStorage messengerCacheStorage, com.yandex.messaging.internal.authorized.i0 user, com.yandex.messaging.internal.storage.a storage, CoroutineDispatchers dispatchers, SyncHelper syncHelper, AccountDataHolder accountData) {
        return new ChatSyncController(chatStore, messengerCacheStorage, user, storage, dispatchers, syncHelper, accountData);
    }

    @Override
    public ChatSyncController get() {
        // Providers are called left to right in constructor order; if one throws, the later ones
        // are not called and no controller is made.
        return provideInstance(this.chatStoreProvider.get(), this.cacheStorageProvider.get(), this.userProvider.get(), this.storageProvider.get(), this.looperProvider.get(), this.syncHelperProvider.get(), this.accountDataProvider.get());
    }
}
