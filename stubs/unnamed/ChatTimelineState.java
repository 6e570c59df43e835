// Stand-in for the chat SDK's ChatTimelineState (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class ChatTimelineState {
    public final Object[] given;

    public ChatTimelineState(Object... given) {
        this.given = given;
    }
}
