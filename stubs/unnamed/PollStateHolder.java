// Stand-in for the chat SDK's PollStateHolder (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class PollStateHolder {
    public final Object[] given;

    public PollStateHolder(Object... given) {
        this.given = given;
    }
}
