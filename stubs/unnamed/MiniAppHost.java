// Stand-in for the chat SDK's MiniAppHost (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class MiniAppHost {
    public final Object[] given;

    public MiniAppHost(Object... given) {
        this.given = given;
    }
}
