// Stand-in for io.appmetrica.analytics.IParamsCallback (AppMetrica SDK): the answer to a startup
// parameters request.
package io.appmetrica.analytics

interface IParamsCallback {
    fun onReceive(result: Result?)

    fun onRequestError(reason: Reason?, result: Result?)

    class Result(val uuid: String?, val deviceId: String?, val deviceIdHash: String?)

    enum class Reason { UNKNOWN, NETWORK, INVALID_RESPONSE }
}
