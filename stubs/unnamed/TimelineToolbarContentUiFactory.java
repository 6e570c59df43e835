// Stand-in for the chat SDK's TimelineToolbarContentUiFactory (the rest of the maker's library): a provider that makes
// what it is given from the providers it is given, which it keeps as they are.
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
