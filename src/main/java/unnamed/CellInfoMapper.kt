/*
 * Turns a cell info entry into a map with string keys. Identity fields go in a nested map, and the
 * timestamp is converted through TimeProvider.
 */
package unnamed

fun cellInfoToMap(cellInfo: CellInfo.Entry, timeProvider: TimeProvider): Map<String, Any?> {
    return mapOf(
        "type" to cellInfo.type.name,
        "identity" to buildIdentityMap(cellInfo.identity),
        "registered" to cellInfo.registered,
        "timestampMillis" to timeProvider.toTimestampMillis(cellInfo.timestamp),
        "signalStrengthDbm" to cellInfo.signal.strengthDbm,
        "ta" to cellInfo.signal.timingAdvance,
    )
}

/**
 * Every key is always present; each value is stored as it is, null included.
 */
private fun buildIdentityMap(identity: CellIdentity): Map<String, Any?> {
    return mapOf(
        "countryCode" to identity.countryCode,
        "operatorId" to identity.operatorId,
        "id" to identity.id,
        "locationAreaCode" to identity.locationAreaCode,
    )
}
