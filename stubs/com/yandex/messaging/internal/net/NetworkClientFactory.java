// Stand-in for the chat SDK's NetworkClientFactory (the rest of the maker's library): makes the network client from its config, retries, network state, reporter and user agent.
package com.yandex.messaging.internal.net;

public final class NetworkClientFactory {
    private NetworkClientFactory() {
    }

    public static NetworkClient provide(Object... given) {
        return new NetworkClient(given);
    }
}
