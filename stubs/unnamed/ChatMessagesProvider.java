// Stand-in for the chat SDK's ChatMessagesProvider (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class ChatMessagesProvider {
    public final Object[] given;

    public ChatMessagesProvider(Object... given) {
        this.given = given;
    }
}
