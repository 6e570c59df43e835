// Stand-in for the chat SDK's UserActionsDelegate (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class UserActionsDelegate {
    public final Object[] given;

    public UserActionsDelegate(Object... given) {
        this.given = given;
    }
}
