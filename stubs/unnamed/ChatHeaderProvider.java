// Stand-in for the chat SDK's ChatHeaderProvider (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class ChatHeaderProvider {
    public final Object[] given;

    public ChatHeaderProvider(Object... given) {
        this.given = given;
    }
}
