// Stand-in for Play Integrity's IntegrityManager, an attestation service: the token it returns is
// "integrity." followed by the URL-safe base64 of "<package>|<cloud project number>|<nonce>".
// As Play does, it refuses a request without a nonce or without a cloud project number (the task
// fails with an IntegrityServiceException).
package com.google.android.play.core.integrity;

import android.util.Base64;
import com.google.android.gms.tasks.Task;
import java.nio.charset.StandardCharsets;

public final class IntegrityManager {
    private final String packageName;

    IntegrityManager(String packageName) {
        this.packageName = packageName;
    }

    public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
        if (request.nonce() == null || request.nonce().isEmpty()) {
            return new Task<>(null, new IntegrityServiceException(-3, "NONCE_IS_NOT_SET"));
        }
        if (request.cloudProjectNumber() == null || request.cloudProjectNumber() <= 0) {
            return new Task<>(null, new IntegrityServiceException(-16, "CLOUD_PROJECT_NUMBER_IS_INVALID"));
        }
        String claims = packageName + "|" + request.cloudProjectNumber() + "|" + request.nonce();
        String token = "integrity." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return new Task<>(new IntegrityTokenResponse(token), null);
    }
}
