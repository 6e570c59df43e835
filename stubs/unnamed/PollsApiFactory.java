// Stand-in for the chat SDK's PollsApiFactory (the rest of the maker's library): a provider that makes PollsApi from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class PollsApiFactory implements Provider<com.yandex.messaging.domain.poll.PollsApi> {
    private final Object[] given;

    private PollsApiFactory(Object[] given) {
        this.given = given;
    }

    public static PollsApiFactory create(Object... given) {
        return new PollsApiFactory(given);
    }

    @Override
    public com.yandex.messaging.domain.poll.PollsApi get() {
        return new com.yandex.messaging.domain.poll.PollsApi(given);
    }
}
