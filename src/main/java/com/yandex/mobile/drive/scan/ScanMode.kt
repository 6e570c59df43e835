/*
 * Describes which capture to run: a passport page, a driver license side, or a selfie that may
 * include one of those documents, each with its own preCheckPhoto flag.
 */
package com.yandex.mobile.drive.scan

sealed class ScanMode {

    data class Passport(
        val page: PassportPage,
        override val preCheckPhoto: Boolean
    ) : ScanMode() {
        enum class PassportPage {
            Bio,
            Registration,
        }
    }

    data class DriverLicense(
        val side: LicenseSide,
        override val preCheckPhoto: Boolean
    ) : ScanMode() {
        enum class LicenseSide {
            Front,
            Back
        }
    }

    data class Selfie(
        val with: SelfieWith?,
        override val preCheckPhoto: Boolean
    ) : ScanMode() {
        enum class SelfieWith {
            License,
            Passport,
        }
    }

    /**
     * Because this is abstract, every subtype must supply it, and callers can read it without
     * matching on the subtype.
     */
    abstract val preCheckPhoto: Boolean
}
