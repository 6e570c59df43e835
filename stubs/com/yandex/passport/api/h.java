// Stand-in for the sign-in SDK's entry point (a sign-in service is not rebuilt here), under the
// obfuscated names the app calls: g() says whether the SDK is set up in this process, e() starts
// a configuration, f(context, config) installs it. The credentials stay as given.
package com.yandex.passport.api;

import android.content.Context;
import java.util.LinkedHashMap;
import java.util.Map;

public final class h {
    public static final String PASSPORT_ENVIRONMENT_TESTING = "testing";
    public static final String PASSPORT_ENVIRONMENT_PRODUCTION = "production";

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

    public static final class Config {
        public final Map<String, v.Credentials> credentials;
        public final String licenseUrl;
        public final String privacyUrl;

        Config(Map<String, v.Credentials> credentials, String licenseUrl, String privacyUrl) {
            this.credentials = credentials;
            this.licenseUrl = licenseUrl;
            this.privacyUrl = privacyUrl;
        }
    }

    public static final class Builder {
        private final Map<String, v.Credentials> credentials = new LinkedHashMap<>();
        private String licenseUrl;
        private String privacyUrl;

        public Builder r(String environment, v.Credentials credentials) {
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
