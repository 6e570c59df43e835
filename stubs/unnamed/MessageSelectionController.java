// Stand-in for the chat SDK's MessageSelectionController (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class MessageSelectionController {
    public final Object[] given;

    public MessageSelectionController(Object... given) {
        this.given = given;
    }
}
