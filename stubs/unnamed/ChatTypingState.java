// Stand-in for the chat SDK's ChatTypingState (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class ChatTypingState {
    public final Object[] given;

    public ChatTypingState(Object... given) {
        this.given = given;
    }
}
