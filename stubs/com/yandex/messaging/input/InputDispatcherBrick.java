// Stand-in for the chat SDK's InputDispatcherBrick (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.input;

public class InputDispatcherBrick {
    public final Object[] given;

    public InputDispatcherBrick(Object... given) {
        this.given = given;
    }
}
