// Stand-in for the chat SDK's TimelineFragmentController (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class TimelineFragmentController {
    public final Object[] given;

    public TimelineFragmentController(Object... given) {
        this.given = given;
    }
}
