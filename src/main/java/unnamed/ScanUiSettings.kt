/*
 * The texts a scan screen shows for a capture step and a scan reason.
 */
package unnamed

import com.yandex.mobile.drive.scan.ScanMode
import com.yandex.mobile.drive.scan.ScanReason

interface ScanUiSettings {
    /**
     * Gives the title shown for one capture step.
     */
    fun getScanModeTitle(scanMode: ScanMode): String

    /**
     * Null means the step shows no subtitle.
     */
    fun getScanModeSubtitle(scanMode: ScanMode): String?

    fun getScanReasonTitle(scanReason: ScanReason): String

    /**
     * The alert shown when a selfie capture finds no face.
     */
    fun getNoFaceSelfieAlertTitle(): String

    fun getNoFaceSelfieAlertSubtitle(): String
}

/** The scan screens' string resources. */
object ScanStringIds {
    /**
     * Each value is a string resource id, read when ScanStringIds is first accessed.
     */
    val driverLicenseTitle = R.string.scan_driver_license_title
    val passportTitle = R.string.scan_passport_title
    val selfieTitle = R.string.scan_selfie_title
    val selfieWithLicenseTitle = R.string.scan_selfie_with_license_title
    val selfieWithPassportTitle = R.string.scan_selfie_with_passport_title
    /**
     * These titles are picked by scan reason, not by capture step.
     */
    val registrationReasonTitle = R.string.scan_registration_reason_title
    val verificationReasonTitle = R.string.scan_verification_reason_title
    val noFaceSelfieAlertTitle = R.string.scan_no_face_selfie_alert_title
    val noFaceSelfieAlertSubtitle = R.string.scan_no_face_selfie_alert_subtitle
    /**
     * The subtitles are per capture side: the licence front and back, and the passport bio and
     * registration pages.
     */
    val licenseFrontSubtitle = R.string.scan_license_front_subtitle
    val licenseBackSubtitle = R.string.scan_license_back_subtitle
    val passportBioSubtitle = R.string.scan_passport_bio_subtitle
    val passportRegistrationSubtitle = R.string.scan_passport_registration_subtitle
}
