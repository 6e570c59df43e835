/*
 * Fixed request codes that tag activity results for the two SMS-autofill request kinds.
 */
package ru.yandex.taximeter.sms_autofill.enums

enum class ActivityResultCode(val code: Int) {
    CREDENTIAL_HINT_REQUEST(1102),
    SMS_CONSENT_REQUEST(1104)
}
