// Stand-in for the chat SDK's IntentLauncher (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class IntentLauncher {
    public final Object[] given;

    public IntentLauncher(Object... given) {
        this.given = given;
    }
}
