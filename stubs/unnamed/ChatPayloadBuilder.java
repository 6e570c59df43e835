// Stand-in for the chat SDK's ChatPayloadBuilder (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class ChatPayloadBuilder {
    public final Object[] given;

    public ChatPayloadBuilder(Object... given) {
        this.given = given;
    }
}
