// Stand-in for the chat SDK's ChatInputBrick (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class ChatInputBrick {
    public final Object[] given;

    public ChatInputBrick(Object... given) {
        this.given = given;
    }
}
