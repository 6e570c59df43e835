// Stand-in for the chat SDK's ChatInputSendHelper (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class ChatInputSendHelper {
    public final Object[] given;

    public ChatInputSendHelper(Object... given) {
        this.given = given;
    }
}
