// Stand-in for the chat SDK's PanelUrlPreviewController (the rest of the maker's library): holds what its factory is given.
package com.yandex.messaging.input.preview;

public class PanelUrlPreviewController {
    public final Object[] given;

    public PanelUrlPreviewController(Object... given) {
        this.given = given;
    }
}
