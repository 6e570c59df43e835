/*
 * Supplies SmsCodeVerificationRequest.RequestFactory instances built from a BackendEnvironment and
 * a CommonBackendQuery. Both dependencies stay wrapped in suppliers until get(), which resolves
 * them and calls construct(). construct() is also public and static for callers that already have
 * the two values.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import dagger.internal.Provider;
import dagger.internal.Factory;

final public class SmsCodeVerificationRequestFactoryProvider
        implements Factory<SmsCodeVerificationRequest.RequestFactory> {
    private final Provider<BackendEnvironment> backendEnvironment;

    private final Provider<CommonBackendQuery> commonBackendQuery;

    public SmsCodeVerificationRequestFactoryProvider(Provider<BackendEnvironment> backendEnvironment,
                                                     Provider<CommonBackendQuery> commonBackendQuery) {
        this.backendEnvironment = backendEnvironment;
        this.commonBackendQuery = commonBackendQuery;
    }

    static public SmsCodeVerificationRequestFactoryProvider create(Provider<BackendEnvironment> backendEnvironment,
                                                                   Provider<CommonBackendQuery> commonBackendQuery) {
        // Static factory mirroring the constructor; it keeps no state of its own, so two calls
        // give two independent providers.
        return new SmsCodeVerificationRequestFactoryProvider(backendEnvironment, commonBackendQuery);
    }

    static public SmsCodeVerificationRequest.RequestFactory construct(BackendEnvironment backendEnvironment,
                                                                      CommonBackendQuery commonBackendQuery) {
        return new SmsCodeVerificationRequest.RequestFactory(backendEnvironment, commonBackendQuery);
    }

    @Override
    public SmsCodeVerificationRequest.RequestFactory get() {
        // Every call resolves both suppliers again and returns a new RequestFactory.
        return construct(backendEnvironment.get(), commonBackendQuery.get());
    }
}
