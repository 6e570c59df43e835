// Stand-in for the chat SDK's InputStateController (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class InputStateController {
    public final Object[] given;

    public InputStateController(Object... given) {
        this.given = given;
    }
}
