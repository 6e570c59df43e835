// Stand-in for Google Play services' com.google.android.gms.auth.api.credentials.Credentials (AAR
// only): gives the client that opens the phone-number hint picker.
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;

public final class Credentials {
    private Credentials() {
    }

    public static CredentialsClient getClient(Activity activity) {
        return new CredentialsClient(activity);
    }
}
