/*
 * Turns a document-type string into the ordered list of ScanMode steps to capture, then turns each
 * ScanMode into the ScanMeta a camera screen uses. Combined keys such as passport or license
 * expand to two steps in a fixed order, while unknown keys give an empty list. toScanMeta takes
 * the title and subtitle from ScanUiSettings, then picks a short id, a camera pattern and the skip
 * and action flags for each subtype.
 */
package com.yandex.mobile.drive.scan

import com.yandex.mobile.drive.scan.ui.CameraPattern
import com.yandex.mobile.drive.scan.ui.ScanMeta
import unnamed.ScanUiSettings

/**
 * Matching is exact and case-sensitive: "passport" with true yields Passport(Bio, true) then
 * Passport(Registration, true), while "Passport" yields an empty list. The same preCheckPhoto goes
 * to every mode produced.
 */
fun String.modesFor(
    preCheckPhoto: Boolean
): List<ScanMode> = when (this) {
    "passport" -> listOf(
        createPassportBio(preCheckPhoto),
        createPassportRegistration(preCheckPhoto),
    )

    "passport_biographical" -> listOf(createPassportBio(preCheckPhoto))
    "passport_registration" -> listOf(createPassportRegistration(preCheckPhoto))

    "license" -> listOf(
        createLicenseFront(preCheckPhoto),
        createLicenseBack(preCheckPhoto),
    )

    "license_front" -> listOf(createLicenseFront(preCheckPhoto))
    "license_back" -> listOf(createLicenseBack(preCheckPhoto))

    "passport_selfie" -> listOf(createSelfiePassport(preCheckPhoto))
    "license_selfie" -> listOf(createSelfieLicense(preCheckPhoto))

    else -> emptyList()
}

private fun createPassportRegistration(preCheckPhoto: Boolean) = ScanMode.Passport(
    ScanMode.Passport.PassportPage.Registration,
    preCheckPhoto
)

private fun createPassportBio(preCheckPhoto: Boolean) = ScanMode.Passport(
    ScanMode.Passport.PassportPage.Bio,
    preCheckPhoto
)

private fun createLicenseFront(
    preCheckPhoto: Boolean
) = ScanMode.DriverLicense(
    ScanMode.DriverLicense.LicenseSide.Front,
    preCheckPhoto
)

private fun createLicenseBack(
    preCheckPhoto: Boolean
) = ScanMode.DriverLicense(
    ScanMode.DriverLicense.LicenseSide.Back,
    preCheckPhoto
)

private fun createSelfiePassport(
    preCheckPhoto: Boolean
) = ScanMode.Selfie(
    ScanMode.Selfie.SelfieWith.Passport,
    preCheckPhoto
)

private fun createSelfieLicense(
    preCheckPhoto: Boolean
) = ScanMode.Selfie(
    ScanMode.Selfie.SelfieWith.License,
    preCheckPhoto
)

internal fun ScanMode.toScanMeta(
    uiSettings: ScanUiSettings,
    reason: ScanReason
): ScanMeta {
    // The title and subtitle are fetched once before the subtype match, so all branches share
    // them.
    val title = uiSettings.getScanModeTitle(this)
    val subtitle = uiSettings.getScanModeSubtitle(this)
    return when (this) {
        is ScanMode.Passport -> ScanMeta(
            mode = when (page) {
                // Document scans use the pattern for their type, never hide the action and never
                // allow skipping; the ids differ across all seven cases.
                ScanMode.Passport.PassportPage.Bio -> "pb"
                ScanMode.Passport.PassportPage.Registration -> "pr"
            },
            captionTextName = title,
            captionTextDesc = subtitle,
            pattern = CameraPattern.Passport,
            isSelfie = false,
            switchAllowed = false,
            preCheckPhoto = preCheckPhoto
        )

        is ScanMode.DriverLicense -> ScanMeta(
            mode = when (side) {
                ScanMode.DriverLicense.LicenseSide.Front -> "lf"
                ScanMode.DriverLicense.LicenseSide.Back -> "lb"
            },
            captionTextName = title,
            captionTextDesc = subtitle,
            pattern = CameraPattern.License,
            isSelfie = false,
            switchAllowed = false,
            preCheckPhoto = preCheckPhoto
        )

        is ScanMode.Selfie -> ScanMeta(
            mode = when (with) {
                // Selfies get no camera pattern and always hide the action. They may be skipped
                // only when reason is Registration, so Verification makes them mandatory; a null
                // with gives the id "selfie".
                null -> "selfie"
                ScanMode.Selfie.SelfieWith.License -> "ls"
                ScanMode.Selfie.SelfieWith.Passport -> "ps"
            },
            captionTextName = title,
            captionTextDesc = subtitle,
            pattern = null,
            isSelfie = true,
            switchAllowed = reason == ScanReason.Registration,
            preCheckPhoto = preCheckPhoto
        )
    }
}
