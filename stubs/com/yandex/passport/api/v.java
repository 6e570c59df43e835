// Stand-in for the sign-in SDK's client credentials (a sign-in service is not rebuilt here):
// v.i0.a(id, secret) keeps the pair exactly as given; nothing decodes it.
package com.yandex.passport.api;

public final class v {
    public static final Factory i0 = new Factory();

    public final String encryptedId;
    public final String encryptedSecret;

    v(String encryptedId, String encryptedSecret) {
        this.encryptedId = encryptedId;
        this.encryptedSecret = encryptedSecret;
    }

    public static final class Factory {
        public v a(String encryptedId, String encryptedSecret) {
            return new v(encryptedId, encryptedSecret);
        }
    }
}
