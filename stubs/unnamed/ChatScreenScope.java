// Stand-in for the chat SDK's ChatScreenScope (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class ChatScreenScope {
    public final Object[] given;

    public ChatScreenScope(Object... given) {
        this.given = given;
    }
}
