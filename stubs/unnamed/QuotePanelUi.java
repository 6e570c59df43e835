// Stand-in for the chat SDK's QuotePanelUi (the rest of the maker's library): holds what its factory is given.
package unnamed;

public class QuotePanelUi {
    public final Object[] given;

    public QuotePanelUi(Object... given) {
        this.given = given;
    }
}
