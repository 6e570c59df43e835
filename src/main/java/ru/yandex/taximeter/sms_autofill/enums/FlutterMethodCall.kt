/*
 * Pairs each channel call the plugin names with its method-name string, which getMethodName
 * returns because the field itself is private.
 */
package ru.yandex.taximeter.sms_autofill.enums

enum class FlutterMethodCall(private val methodName: String) {
    REQUEST_PHONE_HINT("requestPhoneHint"),
    LISTEN_FOR_CODE("listenForCode"),
    LISTEN_FOR_CODE_CONSENT("listenForCodeConsent"),
    UNREGISTER_LISTENER("unregisterListener"),
    GET_APP_SIGNATURE("getAppSignature");

    fun getMethodName(): String {
        return methodName
    }
}
