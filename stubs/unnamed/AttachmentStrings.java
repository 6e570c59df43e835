// Stand-in for the chat SDK's AttachmentStrings (the rest of the maker's library): holds what it is built from.
package unnamed;

public class AttachmentStrings {
    public final Object[] given;

    public AttachmentStrings(Object... given) {
        this.given = given;
    }
}
