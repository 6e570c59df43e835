// Stand-in for the chat SDK's FileUploadProvider (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class FileUploadProvider {
    public final Object[] given;

    public FileUploadProvider(Object... given) {
        this.given = given;
    }
}
