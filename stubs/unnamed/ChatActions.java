// Stand-in for the chat SDK's ChatActions (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class ChatActions {
    public final Object[] given;

    public ChatActions(Object... given) {
        this.given = given;
    }
}
