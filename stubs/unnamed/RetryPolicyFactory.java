// Stand-in for the chat SDK's RetryPolicyFactory (the rest of the maker's library): a provider of the retry policy
// (RetryPolicy, one object).
package unnamed;

import dagger.internal.Provider;

public final class RetryPolicyFactory implements Provider<unnamed.RetryPolicy> {
    private final Object[] given;

    private RetryPolicyFactory(Object[] given) {
        this.given = given;
    }

    public static RetryPolicyFactory create(Object... given) {
        return new RetryPolicyFactory(given);
    }

    @Override
    public unnamed.RetryPolicy get() {
        return unnamed.RetryPolicy.INSTANCE;
    }
}
