// Stand-in for the chat SDK's PlayerHolder (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.audio;

public class PlayerHolder {
    public final Object[] given;

    public PlayerHolder(Object... given) {
        this.given = given;
    }
}
