// Stand-in for Google Play services' com.google.android.gms.auth.api.credentials.HintRequest (AAR
// only): what the hint picker should offer.
package com.google.android.gms.auth.api.credentials;

public final class HintRequest {
    private final boolean phoneNumberIdentifierSupported;

    private HintRequest(boolean phoneNumberIdentifierSupported) {
        this.phoneNumberIdentifierSupported = phoneNumberIdentifierSupported;
    }

    public boolean isPhoneNumberIdentifierSupported() {
        return phoneNumberIdentifierSupported;
    }

    public static final class Builder {
        private boolean phoneNumberIdentifierSupported;

        public Builder setPhoneNumberIdentifierSupported(boolean supported) {
            phoneNumberIdentifierSupported = supported;
            return this;
        }

        /**
         * Builds with phone numbers off too; Play services' build then throws
         * IllegalStateException.
         */
        public HintRequest build() {
            return new HintRequest(phoneNumberIdentifierSupported);
        }
    }
}
