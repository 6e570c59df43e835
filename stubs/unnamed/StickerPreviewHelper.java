// Stand-in for the chat SDK's StickerPreviewHelper (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class StickerPreviewHelper {
    public final Object[] given;

    public StickerPreviewHelper(Object... given) {
        this.given = given;
    }
}
