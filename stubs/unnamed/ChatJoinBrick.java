// Stand-in for the chat SDK's ChatJoinBrick (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class ChatJoinBrick {
    public final Object[] given;

    public ChatJoinBrick(Object... given) {
        this.given = given;
    }
}
