// Stand-in for the chat SDK's ChatDataProvider (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class ChatDataProvider {
    public final Object[] given;

    public ChatDataProvider(Object... given) {
        this.given = given;
    }
}
