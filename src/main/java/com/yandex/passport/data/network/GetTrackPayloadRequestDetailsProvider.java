/*
 * Supplies new GetTrackPayloadRequest.Details objects, the type of
 * GetTrackPayloadRequestProvider's fifth supplier, on every get() or construct() call.
 * getInstance() returns a single provider created lazily by the nested holder class.
 */
package com.yandex.passport.data.network;

import dagger.internal.Factory;

final public class GetTrackPayloadRequestDetailsProvider
        implements Factory<GetTrackPayloadRequest.Details> {

    static public GetTrackPayloadRequestDetailsProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    static private final class InstanceHolder {
        private static final GetTrackPayloadRequestDetailsProvider INSTANCE = new GetTrackPayloadRequestDetailsProvider();
    }

    static public GetTrackPayloadRequest.Details construct() {
        return new GetTrackPayloadRequest.Details();
    }

    @Override
    public GetTrackPayloadRequest.Details get() {
        return construct();
    }
}
