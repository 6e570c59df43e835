// Stand-in for the chat SDK's ChatInfoSource (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class ChatInfoSource {
    public final Object[] given;

    public ChatInfoSource(Object... given) {
        this.given = given;
    }
}
