// Stand-in for the chat SDK's TimelineMenuHelper (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class TimelineMenuHelper {
    public final Object[] given;

    public TimelineMenuHelper(Object... given) {
        this.given = given;
    }
}
