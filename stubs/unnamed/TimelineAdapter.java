// Stand-in for the chat SDK's TimelineAdapter (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class TimelineAdapter {
    public final Object[] given;

    public TimelineAdapter(Object... given) {
        this.given = given;
    }
}
