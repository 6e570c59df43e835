// Stand-in for the chat SDK's NetworkClient (the rest of the maker's library): holds what it is built from.
package com.yandex.messaging.internal.net;

public class NetworkClient {
    public final Object[] given;

    public NetworkClient(Object... given) {
        this.given = given;
    }
}
