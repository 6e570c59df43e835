// Stand-in for the chat SDK's MessageClickDelegate (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class MessageClickDelegate {
    public final Object[] given;

    public MessageClickDelegate(Object... given) {
        this.given = given;
    }
}
