// The kinds of vocalizer events, by the value Dart receives.
package ru.yandex.yx_speech_kit.vocalizer.models;

public enum VocalizerEventType {
    SYNTHESIS_BEGIN("synthesisBegin"),
    SYNTHESIS_DONE("synthesisDone"),
    PLAYING_BEGIN("playingBegin"),
    PLAYING_DONE("playingDone"),
    ERROR("error");

    private final String value;

    VocalizerEventType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
