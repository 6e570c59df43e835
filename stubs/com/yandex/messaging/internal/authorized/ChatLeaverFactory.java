// Stand-in for the chat SDK's ChatLeaverFactory (the rest of the maker's library): makes ChatLeaver from what it is given.
package com.yandex.messaging.internal.authorized;

public final class ChatLeaverFactory {
    private ChatLeaverFactory() {
    }

    public static com.yandex.messaging.internal.authorized.ChatLeaver create(Object... given) {
        return new com.yandex.messaging.internal.authorized.ChatLeaver(given);
    }
}
