// Stand-in for the sign-in SDK's entry point (a sign-in service is not rebuilt here), under the
// obfuscated names the app calls: g() says whether the SDK is set up in this process, e() starts
// a configuration, f(context, config) installs it, b(context) gives its client (n), a_4 is the
// default environment and d(intent) reads a login screen's result. The credentials stay as given.
package com.yandex.passport.api;

import android.content.Context;
import android.content.Intent;
import java.util.LinkedHashMap;
import java.util.Map;

public final class h {
    public static final String PASSPORT_ENVIRONMENT_TESTING = "testing";
    public static final String PASSPORT_ENVIRONMENT_PRODUCTION = "production";

    public static final PassportEnvironment a_4 = PassportEnvironment.PRODUCTION;

    static Config installed;

    private h() {
    }

    public static boolean g() {
        return true;
    }

    public static Builder e() {
        return new Builder();
    }

    public static void f(Context context, Config config) {
        installed = config;
    }

    public static n b(Context context) {
        if (installed == null) {
            throw new IllegalStateException("The sign-in SDK is not configured");
        }
        return n.client(installed);
    }

    public static PassportLoginResult d(Intent data) {
        return new PassportLoginResult(data);
    }

    public static final class Config {
        public final Map<String, v> credentials;
        public final String licenseUrl;
        public final String privacyUrl;

        Config(Map<String, v> credentials, String licenseUrl, String privacyUrl) {
            this.credentials = credentials;
            this.licenseUrl = licenseUrl;
            this.privacyUrl = privacyUrl;
        }
    }

    public static final class Builder {
        private final Map<String, v> credentials = new LinkedHashMap<>();
        private String licenseUrl;
        private String privacyUrl;

        public Builder r(String environment, v credentials) {
            this.credentials.put(environment, credentials);
            return this;
        }

        public Builder y(String url) {
            licenseUrl = url;
            return this;
        }

        public Builder a(String url) {
            privacyUrl = url;
            return this;
        }

        public Config build() {
            return new Config(credentials, licenseUrl, privacyUrl);
        }
    }
}
