// Stand-in for the chat SDK's UserSuggestMapperFactory (the rest of the maker's library): a provider that makes
// UserSuggestMapper (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class UserSuggestMapperFactory implements Provider<UserSuggestMapper> {
    private final Object[] given;

    private UserSuggestMapperFactory(Object[] given) {
        this.given = given;
    }

    public static UserSuggestMapperFactory create(Object... given) {
        return new UserSuggestMapperFactory(given);
    }

    @Override
    public UserSuggestMapper get() {
        return new UserSuggestMapper();
    }
}
