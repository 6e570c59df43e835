// Stand-in for the chat SDK's DraftStore (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class DraftStore {
    public final Object[] given;

    public DraftStore(Object... given) {
        this.given = given;
    }
}
