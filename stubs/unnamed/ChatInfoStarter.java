// Stand-in for the chat SDK's ChatInfoStarter (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class ChatInfoStarter {
    public final Object[] given;

    public ChatInfoStarter(Object... given) {
        this.given = given;
    }
}
