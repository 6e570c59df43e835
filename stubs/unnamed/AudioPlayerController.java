// Stand-in for the chat SDK's AudioPlayerController (the rest of the maker's library): holds what its factory
// is given.
package unnamed;

public class AudioPlayerController {
    public final Object[] given;

    public AudioPlayerController(Object... given) {
        this.given = given;
    }
}
