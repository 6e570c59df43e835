// Stand-in for the chat SDK's MessageOverlayHelperFactoryProvider (the rest of the maker's library): a provider that makes
// Factory from the providers it is given, which it keeps as they are.
package com.yandex.messaging.internal.view.timeline.overlay;

import dagger.internal.Provider;

public final class MessageOverlayHelperFactoryProvider implements Provider<com.yandex.messaging.internal.view.timeline.overlay.MessageOverlayHelper.Factory> {
    private final Object[] given;

    private MessageOverlayHelperFactoryProvider(Object[] given) {
        this.given = given;
    }

    public static MessageOverlayHelperFactoryProvider create(Object... given) {
        return new MessageOverlayHelperFactoryProvider(given);
    }

    @Override
    public com.yandex.messaging.internal.view.timeline.overlay.MessageOverlayHelper.Factory get() {
        return new com.yandex.messaging.internal.view.timeline.overlay.MessageOverlayHelper.Factory(given);
    }
}
