// Stand-in for the chat SDK's TimelineOverlay (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class TimelineOverlay {
    public final Object[] given;

    /** The view holders' overlay factory (a type their scope reads from the chat). */
    public interface Factory {
    }

    public TimelineOverlay(Object... given) {
        this.given = given;
    }
}
