// Stand-in for the chat SDK's ProfileLoaderComponentBuilder (the rest of the maker's library): the profile
// loader's scope factory under the SDK, profile and authorized scopes; it holds them.
package com.yandex.messaging.sdk;

import unnamed.ProfileLoaderComponent;

final class ProfileLoaderComponentBuilder implements ProfileLoaderComponent.Factory {
    private final Object[] parents;

    ProfileLoaderComponentBuilder(Object... parents) {
        this.parents = parents;
    }
}
