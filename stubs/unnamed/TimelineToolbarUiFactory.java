// Stand-in for the chat SDK's TimelineToolbarUiFactory (the rest of the maker's library): a provider that makes
// what it is given from the providers it is given, which it keeps as they are.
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
