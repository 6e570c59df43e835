// Stand-in for the chat SDK's AttachmentsMenuState (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class AttachmentsMenuState {
    public final Object[] given;

    public AttachmentsMenuState(Object... given) {
        this.given = given;
    }
}
