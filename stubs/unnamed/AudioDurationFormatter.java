// Stand-in for the chat SDK's AudioDurationFormatter (the rest of the maker's library): holds what it is built from.
package unnamed;

public class AudioDurationFormatter {
    public final Object[] given;

    public AudioDurationFormatter(Object... given) {
        this.given = given;
    }
}
