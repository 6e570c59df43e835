// Stand-in for the chat SDK's ChatIntroRenderer (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class ChatIntroRenderer {
    public final Object[] given;

    public ChatIntroRenderer(Object... given) {
        this.given = given;
    }
}
