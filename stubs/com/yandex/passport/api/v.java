// Stand-in for the sign-in SDK's client credentials (a sign-in service is not rebuilt here):
// v.i0.a(id, secret) keeps the pair exactly as given; nothing decodes it.
package com.yandex.passport.api;

public final class v {
    public static final Factory i0 = new Factory();

    private v() {
    }

    public static final class Factory {
        public Credentials a(String encryptedId, String encryptedSecret) {
            return new Credentials(encryptedId, encryptedSecret);
        }
    }

    public static final class Credentials {
        public final String encryptedId;
        public final String encryptedSecret;

        Credentials(String encryptedId, String encryptedSecret) {
            this.encryptedId = encryptedId;
            this.encryptedSecret = encryptedSecret;
        }
    }
}
