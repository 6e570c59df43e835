/*
 * Provides SmsCodeVerificationRequest.Builder objects through a single provider reached via
 * getInstance(). The nested holder creates that provider on first use, while get() and construct()
 * allocate a new Builder on every call.
 */
package com.yandex.passport.data.network;

import dagger.internal.Factory;

final public class SmsCodeVerificationRequestBuilderProvider
        implements Factory<SmsCodeVerificationRequest.Builder> {

    static public SmsCodeVerificationRequestBuilderProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    static private final class InstanceHolder {
        private static final SmsCodeVerificationRequestBuilderProvider INSTANCE = new SmsCodeVerificationRequestBuilderProvider();
    }

    static public SmsCodeVerificationRequest.Builder construct() {
        return new SmsCodeVerificationRequest.Builder();
    }

    @Override
    public SmsCodeVerificationRequest.Builder get() {
        return construct();
    }
}
