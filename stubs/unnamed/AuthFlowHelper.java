// Stand-in for the chat SDK's AuthFlowHelper (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class AuthFlowHelper {
    public final Object[] given;

    public AuthFlowHelper(Object... given) {
        this.given = given;
    }
}
