// Stand-in for the chat SDK's ChatPresenceProvider (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class ChatPresenceProvider {
    public final Object[] given;

    public ChatPresenceProvider(Object... given) {
        this.given = given;
    }
}
