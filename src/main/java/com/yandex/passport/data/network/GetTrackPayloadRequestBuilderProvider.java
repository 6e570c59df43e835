/*
 * Hands out new GetTrackPayloadRequest.Builder objects on every get() or construct() call. The
 * provider itself is one lazily created instance, reached through getInstance() and held by the
 * nested holder class.
 */
package com.yandex.passport.data.network;

import dagger.internal.Factory;

final public class GetTrackPayloadRequestBuilderProvider
        implements Factory<GetTrackPayloadRequest.Builder> {

    static public GetTrackPayloadRequestBuilderProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    static private final class InstanceHolder {
        private static final GetTrackPayloadRequestBuilderProvider INSTANCE = new GetTrackPayloadRequestBuilderProvider();
    }

    static public GetTrackPayloadRequest.Builder construct() {
        return new GetTrackPayloadRequest.Builder();
    }

    @Override
    public GetTrackPayloadRequest.Builder get() {
        return construct();
    }
}
