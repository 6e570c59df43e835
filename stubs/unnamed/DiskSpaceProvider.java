// Stand-in for the chat SDK's DiskSpaceProvider (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class DiskSpaceProvider {
    public final Object[] given;

    public DiskSpaceProvider(Object... given) {
        this.given = given;
    }
}
