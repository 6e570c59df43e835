// Stand-in for the chat SDK's ChatScopeBridgeFactory (the rest of the maker's library): a provider that makes
// ChatScopeBridge with the chat component factory's provider it is given (the fifth).
package com.yandex.messaging.internal.authorized.chat;

import dagger.internal.Provider;

public final class ChatScopeBridgeFactory implements Provider<ChatScopeBridge> {
    private final Object[] given;

    private ChatScopeBridgeFactory(Object[] given) {
        this.given = given;
    }

    public static ChatScopeBridgeFactory create(Object... given) {
        return new ChatScopeBridgeFactory(given);
    }

    @Override
    public ChatScopeBridge get() {
        return new ChatScopeBridge(given.length > 4 ? (javax.inject.Provider<?>) given[4] : null);
    }
}
