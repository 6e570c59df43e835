// Stand-in for Play Integrity's IntegrityServiceException: a refused request with its error code.
package com.google.android.play.core.integrity;

public class IntegrityServiceException extends RuntimeException {
    private final int errorCode;

    public IntegrityServiceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
