// Stand-in for the chat SDK's TimelineMenuBrick (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class TimelineMenuBrick {
    public final Object[] given;

    public TimelineMenuBrick(Object... given) {
        this.given = given;
    }
}
