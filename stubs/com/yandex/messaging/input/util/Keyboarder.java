// Stand-in for the chat SDK's Keyboarder (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.input.util;

public class Keyboarder {
    public final Object[] given;

    public Keyboarder(Object... given) {
        this.given = given;
    }
}
