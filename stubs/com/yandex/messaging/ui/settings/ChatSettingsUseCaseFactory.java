// Stand-in for the chat SDK's ChatSettingsUseCaseFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package com.yandex.messaging.ui.settings;

import dagger.internal.Provider;

public final class ChatSettingsUseCaseFactory implements Provider<Object> {
    private final Object[] given;

    private ChatSettingsUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static ChatSettingsUseCaseFactory create(Object... given) {
        return new ChatSettingsUseCaseFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
