/*
 * How the SDK picks its output from its inputs.
 * SelectByAccuracy: the most accurate fresh fix of the primary group, else of the first
 * alternative group that has one ("fresh" = not older than locationTimeoutMs than the newest).
 * EstimatedLocations: every fix of the primary group, spoofed ones dropped when checkSpoofing.
 */
package ru.yandex.taxi.locationsdk.core.api

sealed class Strategy {
    abstract val primaryGroup: Set<LocationInputs.Input>

    data class EstimatedLocations(
        val version: Long,
        override val primaryGroup: Set<LocationInputs.Input>,
        val checkSpoofing: Boolean = false,
    ) : Strategy()

    sealed class OnJumpOrDivergence : Strategy() {
        data class SelectByAccuracy(
            val version: Long,
            override val primaryGroup: Set<LocationInputs.Input>,
            val alternativeGroups: List<Set<LocationInputs.Input>> = emptyList(),
            val locationTimeoutMs: Long,
        ) : OnJumpOrDivergence()
    }
}
