// Stand-in for the chat SDK's InputEventsProvider (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class InputEventsProvider {
    public final Object[] given;

    public InputEventsProvider(Object... given) {
        this.given = given;
    }
}
