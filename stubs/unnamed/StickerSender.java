// Stand-in for the chat SDK's StickerSender (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class StickerSender {
    public final Object[] given;

    public StickerSender(Object... given) {
        this.given = given;
    }
}
