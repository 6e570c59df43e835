// Stand-in for the chat SDK's TimelineToolbarContentUiFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class TimelineToolbarContentUiFactory implements Provider<Object> {
    private final Object[] given;

    private TimelineToolbarContentUiFactory(Object[] given) {
        this.given = given;
    }

    public static TimelineToolbarContentUiFactory create(Object... given) {
        return new TimelineToolbarContentUiFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
