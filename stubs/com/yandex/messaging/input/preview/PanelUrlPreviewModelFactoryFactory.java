// Stand-in for the chat SDK's PanelUrlPreviewModelFactoryFactory (the rest of the maker's library): a provider that makes
// the providers it is given, as they are.
package com.yandex.messaging.input.preview;

import dagger.internal.Provider;

public final class PanelUrlPreviewModelFactoryFactory implements Provider<Object> {
    private final Object[] given;

    private PanelUrlPreviewModelFactoryFactory(Object[] given) {
        this.given = given;
    }

    public static PanelUrlPreviewModelFactoryFactory create(Object... given) {
        return new PanelUrlPreviewModelFactoryFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
