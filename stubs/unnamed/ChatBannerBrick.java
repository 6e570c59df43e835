// Stand-in for the chat SDK's ChatBannerBrick (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class ChatBannerBrick {
    public final Object[] given;

    public ChatBannerBrick(Object... given) {
        this.given = given;
    }
}
