// Stand-in for io.appmetrica.analytics.IReporterYandex (AppMetrica SDK, Yandex part): a reporter for
// one API key that keeps the events, errors, RTM reports, environment values and profile id it is
// given, and whether its session is paused.
package io.appmetrica.analytics

class IReporterYandex(val apiKey: String) {
    val events = mutableListOf<Pair<String, Map<String, Any>?>>()
    val errors = mutableListOf<Triple<String, String?, Throwable?>>()
    val rtmErrors = mutableListOf<RtmErrorEvent>()
    val rtmExceptions = mutableListOf<Pair<String, Throwable>>()
    val environment = mutableMapOf<String, String?>()
    var userProfileId: String? = null
        private set
    var paused = false
        private set

    fun reportEvent(eventName: String) {
        events += eventName to null
    }

    fun reportEvent(eventName: String, attributes: Map<String, Any>?) {
        events += eventName to attributes
    }

    fun reportError(identifier: String, message: String?, error: Throwable?) {
        errors += Triple(identifier, message, error)
    }

    fun reportRtmError(event: RtmErrorEvent) {
        rtmErrors += event
    }

    fun reportRtmException(name: String, throwable: Throwable) {
        rtmExceptions += name to throwable
    }

    fun putAppEnvironmentValue(key: String, value: String?) {
        environment[key] = value
    }

    fun setUserProfileID(id: String?) {
        userProfileId = id
    }

    fun pauseSession() {
        paused = true
    }

    fun resumeSession() {
        paused = false
    }
}
