// Stand-in for the chat SDK's ChatPollProvider (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class ChatPollProvider {
    public final Object[] given;

    public ChatPollProvider(Object... given) {
        this.given = given;
    }
}
