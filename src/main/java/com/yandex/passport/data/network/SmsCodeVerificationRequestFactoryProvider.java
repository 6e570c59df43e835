/*
 * Supplies SmsCodeVerificationRequest.RequestFactory instances built from a BackendEnvironment and
 * a CommonBackendQuery. Both dependencies stay wrapped in suppliers until get(), which resolves
 * them and calls construct(). construct() is also public and static for callers that already have
 * the two values.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import unnamed.a1c;
import unnamed.zi5;

final public class SmsCodeVerificationRequestFactoryProvider
        implements zi5<SmsCodeVerificationRequest.RequestFactory> {
    private final a1c<BackendEnvironment> backendEnvironment;

    private final a1c<CommonBackendQuery> commonBackendQuery;

    public SmsCodeVerificationRequestFactoryProvider(a1c<BackendEnvironment> backendEnvironment,
                                                     a1c<CommonBackendQuery> commonBackendQuery) {
        this.backendEnvironment = backendEnvironment;
        this.commonBackendQuery = commonBackendQuery;
    }

    static public SmsCodeVerificationRequestFactoryProvider create(a1c<BackendEnvironment> backendEnvironment,
                                                                   a1c<CommonBackendQuery> commonBackendQuery) {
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
