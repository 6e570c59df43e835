// Stand-in for the chat SDK's DraftRepository (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class DraftRepository {
    public final Object[] given;

    public DraftRepository(Object... given) {
        this.given = given;
    }
}
