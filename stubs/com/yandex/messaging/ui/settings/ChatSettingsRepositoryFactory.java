// Stand-in for the chat SDK's ChatSettingsRepositoryFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package com.yandex.messaging.ui.settings;

import dagger.internal.Provider;

public final class ChatSettingsRepositoryFactory implements Provider<Object> {
    private final Object[] given;

    private ChatSettingsRepositoryFactory(Object[] given) {
        this.given = given;
    }

    public static ChatSettingsRepositoryFactory create(Object... given) {
        return new ChatSettingsRepositoryFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
