// Stand-in for the chat SDK's MessageTextTranslationHelperFactoryProvider (the rest of the maker's library): a provider that makes
// Factory from the providers it is given, which it keeps as they are.
package com.yandex.messaging.internal.view.timeline.translations;

import dagger.internal.Provider;

public final class MessageTextTranslationHelperFactoryProvider implements Provider<MessageTextTranslationHelper.Factory> {
    private final Object[] given;

    private MessageTextTranslationHelperFactoryProvider(Object[] given) {
        this.given = given;
    }

    public static MessageTextTranslationHelperFactoryProvider create(Object... given) {
        return new MessageTextTranslationHelperFactoryProvider(given);
    }

    @Override
    public MessageTextTranslationHelper.Factory get() {
        return new MessageTextTranslationHelper.Factory(given);
    }
}
