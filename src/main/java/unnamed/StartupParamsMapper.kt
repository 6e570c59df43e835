/*
 * The startup identifiers as the "requestStartupIdentifiers" reply: {uuid, deviceId,
 * deviceIdHash}, each null when the SDK has none.
 */
package unnamed

import io.appmetrica.analytics.IParamsCallback

object StartupParamsMapper {
    fun toMap(result: IParamsCallback.Result): Map<String, String?> = mapOf(
        "uuid" to result.uuid,
        "deviceId" to result.deviceId,
        "deviceIdHash" to result.deviceIdHash,
    )
}
