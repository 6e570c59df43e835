// Stand-in for the chat SDK's ChatInputStateController (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class ChatInputStateController {
    public final Object[] given;

    public ChatInputStateController(Object... given) {
        this.given = given;
    }
}
