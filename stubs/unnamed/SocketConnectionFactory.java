// Stand-in for the chat SDK's SocketConnectionFactory (the rest of the maker's library): makes the socket connection from its looper, network client, token source and reporter.
package unnamed;

public final class SocketConnectionFactory {
    private SocketConnectionFactory() {
    }

    public static SocketConnection provide(Object... given) {
        return new SocketConnection(given);
    }
}
