// Stand-in for the chat SDK's ChatContextSource (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class ChatContextSource {
    public final Object[] given;

    public ChatContextSource(Object... given) {
        this.given = given;
    }
}
