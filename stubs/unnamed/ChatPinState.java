// Stand-in for the chat SDK's ChatPinState (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class ChatPinState {
    public final Object[] given;

    public ChatPinState(Object... given) {
        this.given = given;
    }
}
