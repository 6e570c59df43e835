/*
 * Supplies localized scan-screen text by mapping each ScanMode or ScanReason to a ScanStringIds
 * resource and resolving it through the application context. The two no-face selfie alert texts
 * can come from the constructor; when those are null they fall back to resources. toScanMeta reads
 * the mode title and subtitle from here.
 */
package com.yandex.mobile.drive.scan

import android.content.Context
import unnamed.ScanStringIds
import unnamed.ScanUiSettings

internal class ScanUiStrings(
    context: Context,
    private val noFaceSelfieAlertTitle: String?,
    private val noFaceSelfieAlertSubtitle: String?,
) : ScanUiSettings {
    /**
     * Keeping the application context instead of the one passed in means this object never holds
     * on to a short-lived context such as an Activity.
     */
    private val context = context.applicationContext

    override fun getScanModeTitle(scanMode: ScanMode): String = when (scanMode) {
        is ScanMode.DriverLicense -> context.getString(ScanStringIds.driverLicenseTitle)
        is ScanMode.Passport -> context.getString(ScanStringIds.passportTitle)
        is ScanMode.Selfie -> context.getString(
            when (scanMode.with) {
                // A selfie without a document gets the generic selfie title.
                null -> ScanStringIds.selfieTitle
                ScanMode.Selfie.SelfieWith.License -> ScanStringIds.selfieWithLicenseTitle
                ScanMode.Selfie.SelfieWith.Passport -> ScanStringIds.selfieWithPassportTitle
            }
        )
    }

    override fun getScanReasonTitle(scanReason: ScanReason): String = context.getString(
        when (scanReason) {
            ScanReason.Registration -> ScanStringIds.registrationReasonTitle
            ScanReason.Verification -> ScanStringIds.verificationReasonTitle
        }
    )

    /**
     * A non-null override wins even if it is empty; only null falls back to the resource.
     */
    override fun getNoFaceSelfieAlertSubtitle(): String = noFaceSelfieAlertSubtitle
        ?: context.getString(ScanStringIds.noFaceSelfieAlertSubtitle)

    override fun getNoFaceSelfieAlertTitle(): String = noFaceSelfieAlertTitle
        ?: context.getString(ScanStringIds.noFaceSelfieAlertTitle)

    /**
     * The subtitle follows the page or side, so a Back license gives licenseBackSubtitle; selfies
     * always get null, which toScanMeta passes into ScanMeta unchanged.
     */
    override fun getScanModeSubtitle(scanMode: ScanMode): String? = when (scanMode) {
        is ScanMode.DriverLicense -> context.getString(
            when (scanMode.side) {
                ScanMode.DriverLicense.LicenseSide.Front -> ScanStringIds.licenseFrontSubtitle
                ScanMode.DriverLicense.LicenseSide.Back -> ScanStringIds.licenseBackSubtitle
            }
        )
        is ScanMode.Passport -> context.getString(
            when (scanMode.page) {
                ScanMode.Passport.PassportPage.Bio -> ScanStringIds.passportBioSubtitle
                ScanMode.Passport.PassportPage.Registration -> ScanStringIds.passportRegistrationSubtitle
            }
        )
        is ScanMode.Selfie -> null
    }
}
