// Stand-in for the chat SDK's ChatUiConfig (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class ChatUiConfig {
    public final Object[] given;

    public ChatUiConfig(Object... given) {
        this.given = given;
    }
}
