/*
 * Provides GetClientOrMasterTokenByMasterTokenRequest.Builder objects, the type the request
 * provider receives as its fourth supplier. The provider is a single instance created lazily by
 * the nested holder on the first getInstance() call, but get() and construct() build a new Builder
 * on each call.
 */
package com.yandex.passport.data.network;

import dagger.internal.Factory;

final public class GetClientOrMasterTokenByMasterTokenRequestBuilderProvider
        implements Factory<GetClientOrMasterTokenByMasterTokenRequest.Builder> {

    static public GetClientOrMasterTokenByMasterTokenRequestBuilderProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    static private final class InstanceHolder {
        private static final GetClientOrMasterTokenByMasterTokenRequestBuilderProvider INSTANCE = new GetClientOrMasterTokenByMasterTokenRequestBuilderProvider();
    }

    static public GetClientOrMasterTokenByMasterTokenRequest.Builder construct() {
        return new GetClientOrMasterTokenByMasterTokenRequest.Builder();
    }

    @Override
    public GetClientOrMasterTokenByMasterTokenRequest.Builder get() {
        return construct();
    }
}
