// Stand-in for the chat SDK's InputDraftSaver (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class InputDraftSaver {
    public final Object[] given;

    public InputDraftSaver(Object... given) {
        this.given = given;
    }
}
