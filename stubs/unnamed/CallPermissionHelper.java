// Stand-in for the chat SDK's CallPermissionHelper (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class CallPermissionHelper {
    public final Object[] given;

    public CallPermissionHelper(Object... given) {
        this.given = given;
    }
}
