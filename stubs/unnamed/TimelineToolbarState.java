// Stand-in for the chat SDK's TimelineToolbarState (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class TimelineToolbarState {
    public final Object[] given;

    public TimelineToolbarState(Object... given) {
        this.given = given;
    }
}
