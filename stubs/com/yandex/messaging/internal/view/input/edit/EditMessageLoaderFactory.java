// Stand-in for the chat SDK's EditMessageLoaderFactory (the rest of the maker's library): a provider that makes
// EditMessageLoader from the providers it is given, which it keeps as they are.
package com.yandex.messaging.internal.view.input.edit;

import dagger.internal.Provider;
import unnamed.GivenValues;

public final class EditMessageLoaderFactory implements Provider<com.yandex.messaging.internal.view.input.edit.EditMessageLoader> {
    private final Object[] given;

    private EditMessageLoaderFactory(Object[] given) {
        this.given = given;
    }

    public static EditMessageLoaderFactory create(Object... given) {
        return new EditMessageLoaderFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.view.input.edit.EditMessageLoader get() {
        return new com.yandex.messaging.internal.view.input.edit.EditMessageLoader(given);
    }
}
