// Stand-in for the chat SDK's SendMessageReporter (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class SendMessageReporter {
    public final Object[] given;

    public SendMessageReporter(Object... given) {
        this.given = given;
    }
}
