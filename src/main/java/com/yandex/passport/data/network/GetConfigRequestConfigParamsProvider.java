/*
 * Supplies GetConfigRequest.ConfigParams built with its no-argument constructor, a new one on
 * every get() or newInstance call.
 */
package com.yandex.passport.data.network;

import dagger.internal.Factory;

public final class GetConfigRequestConfigParamsProvider implements Factory<GetConfigRequest.ConfigParams> {

    @Override
    public GetConfigRequest.ConfigParams get() {
        return newInstance();
    }

    public static GetConfigRequestConfigParamsProvider create() {
        // Always returns the one shared provider, which holds no state.
        return InstanceHolder.INSTANCE;
    }

    public static GetConfigRequest.ConfigParams newInstance() {
        return new GetConfigRequest.ConfigParams();
    }

    private static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM does once, on the first
         * create().
         */
        private static final GetConfigRequestConfigParamsProvider INSTANCE = new GetConfigRequestConfigParamsProvider();
    }
}
