// Stand-in for the chat SDK's ChatFeatureConfigFactory (the rest of the maker's library): a provider that makes
// ChatFeatureConfig (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ChatFeatureConfigFactory implements Provider<ChatFeatureConfig> {
    private final Object[] given;

    private ChatFeatureConfigFactory(Object[] given) {
        this.given = given;
    }

    public static ChatFeatureConfigFactory create(Object... given) {
        return new ChatFeatureConfigFactory(given);
    }

    @Override
    public ChatFeatureConfig get() {
        return new ChatFeatureConfig();
    }
}
