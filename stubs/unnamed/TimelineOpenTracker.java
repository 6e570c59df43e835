// Stand-in for the chat SDK's TimelineOpenTracker (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class TimelineOpenTracker {
    public final Object[] given;

    public TimelineOpenTracker(Object... given) {
        this.given = given;
    }
}
