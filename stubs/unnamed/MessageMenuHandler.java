// Stand-in for the chat SDK's MessageMenuHandler (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class MessageMenuHandler {
    public final Object[] given;

    public MessageMenuHandler(Object... given) {
        this.given = given;
    }
}
