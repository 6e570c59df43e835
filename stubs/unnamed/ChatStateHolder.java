// Stand-in for the chat SDK's ChatStateHolder (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class ChatStateHolder {
    public final Object[] given;

    public ChatStateHolder(Object... given) {
        this.given = given;
    }
}
