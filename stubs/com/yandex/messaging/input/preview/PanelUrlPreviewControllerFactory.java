// Stand-in for the chat SDK's PanelUrlPreviewControllerFactory (the rest of the maker's library): a provider that makes
// PanelUrlPreviewController from the providers it is given, which it keeps as they are.
package com.yandex.messaging.input.preview;

import dagger.internal.Provider;

public final class PanelUrlPreviewControllerFactory implements Provider<com.yandex.messaging.input.preview.PanelUrlPreviewController> {
    private final Object[] given;

    private PanelUrlPreviewControllerFactory(Object[] given) {
        this.given = given;
    }

    public static PanelUrlPreviewControllerFactory create(Object... given) {
        return new PanelUrlPreviewControllerFactory(given);
    }

    @Override
    public com.yandex.messaging.input.preview.PanelUrlPreviewController get() {
        return new com.yandex.messaging.input.preview.PanelUrlPreviewController(given);
    }
}
