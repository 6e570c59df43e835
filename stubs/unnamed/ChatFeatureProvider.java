// Stand-in for the chat SDK's ChatFeatureProvider (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class ChatFeatureProvider {
    public final Object[] given;

    public ChatFeatureProvider(Object... given) {
        this.given = given;
    }
}
