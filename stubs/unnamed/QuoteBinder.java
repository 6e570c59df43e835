// Stand-in for the chat SDK's QuoteBinder (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class QuoteBinder {
    public final Object[] given;

    public QuoteBinder(Object... given) {
        this.given = given;
    }
}
