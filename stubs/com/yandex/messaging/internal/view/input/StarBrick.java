// Stand-in for the chat SDK's StarBrick (the rest of the maker's library): holds what its factory is given.
package com.yandex.messaging.internal.view.input;

public class StarBrick {
    public final Object[] given;

    public StarBrick(Object... given) {
        this.given = given;
    }
}
