// Stand-in for the chat SDK's AsyncPlaylistFactory (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.audio;

public class AsyncPlaylistFactory {
    public final Object[] given;

    public AsyncPlaylistFactory(Object... given) {
        this.given = given;
    }
}
