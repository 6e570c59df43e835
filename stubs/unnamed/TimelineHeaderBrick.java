// Stand-in for the chat SDK's TimelineHeaderBrick (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class TimelineHeaderBrick {
    public final Object[] given;

    public TimelineHeaderBrick(Object... given) {
        this.given = given;
    }
}
