// Stand-in for the chat SDK's VoiceMessageReplyTrackLoader (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.input.voice.reply;

public class VoiceMessageReplyTrackLoader {
    public final Object[] given;

    public VoiceMessageReplyTrackLoader(Object... given) {
        this.given = given;
    }
}
