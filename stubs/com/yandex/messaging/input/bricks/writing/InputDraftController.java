// Stand-in for the chat SDK's InputDraftController (the rest of the maker's library): holds what its factory is given.
package com.yandex.messaging.input.bricks.writing;

public class InputDraftController {
    public final Object[] given;

    public InputDraftController(Object... given) {
        this.given = given;
    }
}
