// Stand-in for the chat SDK's ChatScrollState (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class ChatScrollState {
    public final Object[] given;

    public ChatScrollState(Object... given) {
        this.given = given;
    }
}
