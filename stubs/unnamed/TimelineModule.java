// Stand-in for the chat SDK's TimelineModule (the rest of the maker's library): holds what it is given.
package unnamed;

public class TimelineModule {
    public final Object[] given;

    public TimelineModule(Object... given) {
        this.given = given;
    }
}
