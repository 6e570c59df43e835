// Stand-in for Google Play services' com.google.android.gms.auth.api.phone.SmsRetrieverClient (AAR
// only): starting either API succeeds at once, as on a device with Play services. Only test code
// sets startFailure, which makes the starts fail instead.
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;

public class SmsRetrieverClient {
    /** Set by tests only: the exception that the start tasks fail with; null means they succeed. */
    public static Exception startFailure;

    public Task<Void> startSmsRetriever() {
        return new Task<>(null, startFailure);
    }

    public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        return new Task<>(null, startFailure);
    }
}
