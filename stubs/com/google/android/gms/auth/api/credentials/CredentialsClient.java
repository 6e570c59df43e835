// Stand-in for Google Play services' com.google.android.gms.auth.api.credentials.CredentialsClient
// (AAR only): the hint picker is a plain activity intent; the host plays the picker and answers
// with a Credential under Credential.EXTRA_KEY.
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

public class CredentialsClient {
    private final Activity activity;

    CredentialsClient(Activity activity) {
        this.activity = activity;
    }

    public PendingIntent getHintPickerIntent(HintRequest request) {
        Intent picker = new Intent("com.google.android.gms.auth.api.credentials.HINT_PICKER")
            .putExtra("phoneNumberIdentifierSupported", request.isPhoneNumberIdentifierSupported());
        return PendingIntent.getActivity(activity, 0, picker, PendingIntent.FLAG_IMMUTABLE);
    }
}
