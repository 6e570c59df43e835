// Stand-in for the chat SDK's ChatTopBarBrick (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class ChatTopBarBrick {
    public final Object[] given;

    public ChatTopBarBrick(Object... given) {
        this.given = given;
    }
}
