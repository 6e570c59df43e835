// Stand-in for the chat SDK's CallLauncher (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class CallLauncher {
    public final Object[] given;

    public CallLauncher(Object... given) {
        this.given = given;
    }
}
