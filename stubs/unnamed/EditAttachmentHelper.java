// Stand-in for the chat SDK's EditAttachmentHelper (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class EditAttachmentHelper {
    public final Object[] given;

    public EditAttachmentHelper(Object... given) {
        this.given = given;
    }
}
