// Stand-in for the chat SDK's TimelineTopPanels (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class TimelineTopPanels {
    public final Object[] given;

    public TimelineTopPanels(Object... given) {
        this.given = given;
    }
}
