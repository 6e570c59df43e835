// Stand-in for the chat SDK's ReporterModule (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class ReporterModule {
    public final Object[] given;

    public ReporterModule(Object... given) {
        this.given = given;
    }
}
