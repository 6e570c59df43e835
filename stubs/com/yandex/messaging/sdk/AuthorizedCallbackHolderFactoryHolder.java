// Stand-in for the chat SDK's AuthorizedCallbackHolderFactoryHolder (the rest of the maker's library): a provider
// that makes the authorized scope's callback holder from the scope it is given.
package com.yandex.messaging.sdk;

import com.yandex.messaging.internal.authorized.AuthorizedCallbackHolder;
import dagger.internal.Provider;

final class AuthorizedCallbackHolderFactoryHolder implements Provider<AuthorizedCallbackHolder> {
    private final Object component;

    private AuthorizedCallbackHolderFactoryHolder(Object component) {
        this.component = component;
    }

    static AuthorizedCallbackHolderFactoryHolder create(Object component) {
        return new AuthorizedCallbackHolderFactoryHolder(component);
    }

    @Override
    public AuthorizedCallbackHolder get() {
        return new AuthorizedCallbackHolder(component);
    }
}
