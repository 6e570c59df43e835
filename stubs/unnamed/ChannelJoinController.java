// Stand-in for the chat SDK's ChannelJoinController (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class ChannelJoinController {
    public final Object[] given;

    public ChannelJoinController(Object... given) {
        this.given = given;
    }
}
