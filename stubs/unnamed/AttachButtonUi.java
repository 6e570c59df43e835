// Stand-in for the chat SDK's AttachButtonUi (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class AttachButtonUi {
    public final Object[] given;

    public AttachButtonUi(Object... given) {
        this.given = given;
    }
}
