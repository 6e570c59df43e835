// Stand-in for the chat SDK's TelemostMeetingsObserverFactory (the rest of the maker's library): a provider that makes
// MeetingsObserver (the stand-in holds nothing).
package com.yandex.messaging.telemost;

import dagger.internal.Provider;

public final class TelemostMeetingsObserverFactory implements Provider<TelemostController.MeetingsObserver> {
    private final Object[] given;

    private TelemostMeetingsObserverFactory(Object[] given) {
        this.given = given;
    }

    public static TelemostMeetingsObserverFactory create(Object... given) {
        return new TelemostMeetingsObserverFactory(given);
    }

    @Override
    public TelemostController.MeetingsObserver get() {
        return new TelemostController.MeetingsObserver() { };
    }
}
