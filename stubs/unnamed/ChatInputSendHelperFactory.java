// Stand-in for the chat SDK's ChatInputSendHelperFactory (the rest of the maker's library): a provider that makes
// ChatInputSendHelper from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class ChatInputSendHelperFactory implements Provider<unnamed.ChatInputSendHelper> {
    private final Object[] given;

    private ChatInputSendHelperFactory(Object[] given) {
        this.given = given;
    }

    public static ChatInputSendHelperFactory create(Object... given) {
        return new ChatInputSendHelperFactory(given);
    }

    @Override
    public unnamed.ChatInputSendHelper get() {
        return new unnamed.ChatInputSendHelper(given);
    }
}
