// Stand-in for the chat SDK's FileSizeFormatter (the rest of the maker's library): holds what it is built from.
package unnamed;

public class FileSizeFormatter {
    public final Object[] given;

    public FileSizeFormatter(Object... given) {
        this.given = given;
    }
}
