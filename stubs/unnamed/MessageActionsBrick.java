// Stand-in for the chat SDK's MessageActionsBrick (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class MessageActionsBrick {
    public final Object[] given;

    public MessageActionsBrick(Object... given) {
        this.given = given;
    }
}
