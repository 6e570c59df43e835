// Stand-in for the chat SDK's StickerSendHandler (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class StickerSendHandler {
    public final Object[] given;

    public StickerSendHandler(Object... given) {
        this.given = given;
    }
}
