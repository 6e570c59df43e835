// Stand-in for the chat SDK's InputEditController (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.input;

public class InputEditController {
    public final Object[] given;

    public InputEditController(Object... given) {
        this.given = given;
    }
}
