// Stand-in for the chat SDK's ChatTimelineStateFactory (the rest of the maker's library): a provider that makes
// ChatTimelineState from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class ChatTimelineStateFactory implements Provider<unnamed.ChatTimelineState> {
    private final Object[] given;

    private ChatTimelineStateFactory(Object[] given) {
        this.given = given;
    }

    public static ChatTimelineStateFactory create(Object... given) {
        return new ChatTimelineStateFactory(given);
    }

    @Override
    public unnamed.ChatTimelineState get() {
        return new unnamed.ChatTimelineState(given);
    }
}
