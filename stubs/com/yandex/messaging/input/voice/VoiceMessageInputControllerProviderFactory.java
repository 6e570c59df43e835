// Stand-in for the chat SDK's VoiceMessageInputControllerProviderFactory (the rest of the maker's library): a provider that makes
// VoiceMessageInputControllerProvider from the providers it is given, which it keeps as they are.
package com.yandex.messaging.input.voice;

import dagger.internal.Provider;

public final class VoiceMessageInputControllerProviderFactory implements Provider<com.yandex.messaging.input.voice.VoiceMessageInputControllerProvider> {
    private final Object[] given;

    private VoiceMessageInputControllerProviderFactory(Object[] given) {
        this.given = given;
    }

    public static VoiceMessageInputControllerProviderFactory create(Object... given) {
        return new VoiceMessageInputControllerProviderFactory(given);
    }

    @Override
    public com.yandex.messaging.input.voice.VoiceMessageInputControllerProvider get() {
        return new com.yandex.messaging.input.voice.VoiceMessageInputControllerProvider(given);
    }
}
