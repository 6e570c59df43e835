// Stand-in for the chat SDK's ChatSearchProvider (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class ChatSearchProvider {
    public final Object[] given;

    public ChatSearchProvider(Object... given) {
        this.given = given;
    }
}
