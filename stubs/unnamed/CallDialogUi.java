// Stand-in for the chat SDK's CallDialogUi (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class CallDialogUi {
    public final Object[] given;

    public CallDialogUi(Object... given) {
        this.given = given;
    }
}
