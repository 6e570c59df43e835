// Stand-in for the chat SDK's MessageActionNavigator (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class MessageActionNavigator {
    public final Object[] given;

    public MessageActionNavigator(Object... given) {
        this.given = given;
    }
}
