/*
 * Hands out new GetTrackFromMagicRequest.Builder objects. The provider itself is a single instance
 * created lazily through getInstance(), but get() and construct() build a fresh Builder on every
 * call, so builders are never shared.
 */
package com.yandex.passport.data.network;

import dagger.internal.Factory;

final public class GetTrackFromMagicRequestBuilderProvider implements Factory<GetTrackFromMagicRequest.Builder> {

    static public GetTrackFromMagicRequestBuilderProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    static private final class InstanceHolder {
        private static final GetTrackFromMagicRequestBuilderProvider INSTANCE = new GetTrackFromMagicRequestBuilderProvider();
    }

    static public GetTrackFromMagicRequest.Builder construct() {
        return new GetTrackFromMagicRequest.Builder();
    }

    @Override
    public GetTrackFromMagicRequest.Builder get() {
        return construct();
    }
}
