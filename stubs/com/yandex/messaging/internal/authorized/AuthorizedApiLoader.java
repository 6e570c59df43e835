// Stand-in for the chat SDK's AuthorizedApiLoader (the rest of the maker's library): holds what it is built
// from (the looper and the authorized API, both lazily).
package com.yandex.messaging.internal.authorized;

public class AuthorizedApiLoader {
    public final Object[] given;

    public AuthorizedApiLoader(Object... given) {
        this.given = given;
    }
}
