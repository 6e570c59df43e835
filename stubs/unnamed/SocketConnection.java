// Stand-in for the chat SDK's SocketConnection (the rest of the maker's library): holds what it is built from.
package unnamed;

public class SocketConnection {
    public final Object[] given;

    public SocketConnection(Object... given) {
        this.given = given;
    }
}
