// Stand-in for the chat SDK's StarInputController (the rest of the maker's library): holds what its factory is given.
package com.yandex.messaging.internal.view.input;

public class StarInputController {
    public final Object[] given;

    public StarInputController(Object... given) {
        this.given = given;
    }
}
