// Stand-in for the chat SDK's VoiceMessageInputControllerProvider (the rest of the maker's library): holds what its factory is given.
package com.yandex.messaging.input.voice;

public class VoiceMessageInputControllerProvider {
    public final Object[] given;

    public VoiceMessageInputControllerProvider(Object... given) {
        this.given = given;
    }
}
