// Stand-in for the chat SDK's ChatDndWarningUi (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class ChatDndWarningUi {
    public final Object[] given;

    public ChatDndWarningUi(Object... given) {
        this.given = given;
    }
}
