// Stand-in for the chat SDK's ChatReporter (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class ChatReporter {
    public final Object[] given;

    public ChatReporter(Object... given) {
        this.given = given;
    }
}
