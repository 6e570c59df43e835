/*
 * Rebuilds LocationData with a new speed, either from an estimation result (which also replaces
 * accuracy) or from a bare Speed. The shared helper keeps the movement when the speed is null,
 * copies it with the new speed, or creates a Movement when none existed.
 */
package unnamed

fun LocationData.applyResult(result: SpeedEstimation.Result.Updated): LocationData {
    return toBuilder()
        .build(
            accuracy = result.accuracy,
            movement = movement.updateMovementSpeed(result.speed),
        )
}

private fun Movement?.updateMovementSpeed(updatedSpeed: Speed?): Movement? {
    if (updatedSpeed == null) return this

    return if (this != null) {
        copy(speed = updatedSpeed)
    } else {
        Movement(speed = updatedSpeed)
    }
}

fun LocationData.updatedWithSpeed(updatedSpeed: Speed): LocationData {
    return toBuilder()
        .build(movement = movement.updateMovementSpeed(updatedSpeed))
}
