// Stand-in for the chat SDK's ChatTranslatorState (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class ChatTranslatorState {
    public final Object[] given;

    public ChatTranslatorState(Object... given) {
        this.given = given;
    }
}
