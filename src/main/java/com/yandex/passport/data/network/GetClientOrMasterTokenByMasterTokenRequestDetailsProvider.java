/*
 * Provides GetClientOrMasterTokenByMasterTokenRequest.Details objects, which the request provider
 * receives as its fifth supplier. Only one provider instance exists, created when the nested
 * holder class is first initialized through getInstance(). get() and construct() still return a
 * new Details on every call.
 */
package com.yandex.passport.data.network;

import dagger.internal.Factory;

final public class GetClientOrMasterTokenByMasterTokenRequestDetailsProvider
        implements Factory<GetClientOrMasterTokenByMasterTokenRequest.Details> {

    static public GetClientOrMasterTokenByMasterTokenRequestDetailsProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    static private final class InstanceHolder {
        private static final GetClientOrMasterTokenByMasterTokenRequestDetailsProvider INSTANCE = new GetClientOrMasterTokenByMasterTokenRequestDetailsProvider();
    }

    static public GetClientOrMasterTokenByMasterTokenRequest.Details construct() {
        return new GetClientOrMasterTokenByMasterTokenRequest.Details();
    }

    @Override
    public GetClientOrMasterTokenByMasterTokenRequest.Details get() {
        return construct();
    }
}
