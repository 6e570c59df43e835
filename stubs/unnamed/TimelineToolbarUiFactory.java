// Stand-in for the chat SDK's TimelineToolbarUiFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class TimelineToolbarUiFactory implements Provider<Object> {
    private final Object[] given;

    private TimelineToolbarUiFactory(Object[] given) {
        this.given = given;
    }

    public static TimelineToolbarUiFactory create(Object... given) {
        return new TimelineToolbarUiFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
