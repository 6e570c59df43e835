// Stand-in for the chat SDK's ClearChatTranslationUseCase (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class ClearChatTranslationUseCase {
    public final Object[] given;

    public ClearChatTranslationUseCase(Object... given) {
        this.given = given;
    }
}
