// Stand-in for the chat SDK's MessageClickListener (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class MessageClickListener {
    public final Object[] given;

    public MessageClickListener(Object... given) {
        this.given = given;
    }
}
