// Stand-in for the chat SDK's InputWritingBrick (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.input.bricks.writing;

public class InputWritingBrick {
    public final Object[] given;

    public InputWritingBrick(Object... given) {
        this.given = given;
    }
}
