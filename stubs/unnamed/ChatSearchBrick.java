// Stand-in for the chat SDK's ChatSearchBrick (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class ChatSearchBrick {
    public final Object[] given;

    public ChatSearchBrick(Object... given) {
        this.given = given;
    }
}
