/*
 * Filters a location stream to the configured sources, optionally dropping spoofed fixes, and maps
 * each kept location to a diagnostic via toPassedProcessesHistory. The name, the filter and the
 * reported active sources all derive from the same Config.sources set.
 */
package ru.yandex.taxi.locationsdk.processor_select_source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import ru.yandex.taxi.locationsdk.core.processor.InputSourcePriority
import ru.yandex.taxi.locationsdk.core.processor.toPriorityMap
import unnamed.DiagnosticSource
import unnamed.Location
import unnamed.isSpoofed
import unnamed.source
import unnamed.toPassedProcessesHistory

/**
 * Процессор локаций, который пропускает локации указанных источников дальше по конвейеру, а остальные дропает.
 */
public class SelectSourceLocationProcessor(
    private val locations: Flow<Location>,
    private val config: Config,
) : DiagnosticSource {

    public data class Config(
        /**
         * Оставляемые источники локаций.
         */
        val sources: Set<Location.Source>,
        val checkSpoofing: Boolean,
    )

    /**
     * Sources appear in the set's iteration order; an empty set yields SSP_ktx{}.
     */
    override val name: String
        get() = config.sources.joinToString(separator = ",", prefix = "SSP_ktx{", postfix = "}")

    /**
     * With an empty source set every location is dropped; each collection of the result collects
     * the supplied locations flow again.
     */
    override fun startProcessing(): Flow<DiagnosticSource.Diagnostic> =
        locations
            .filter { location ->
                location.source in config.sources && !isSpoofed(location)
            }.map { location ->
                location.toPassedProcessesHistory()
            }

    override val activeSources: Flow<Map<Location.Source, InputSourcePriority.Active>>
        get() = toPriorityMap(config.sources)

    /**
     * Short-circuits, so location.isSpoofed() runs only when checkSpoofing is true.
     */
    private fun isSpoofed(location: Location): Boolean {
        return config.checkSpoofing && location.isSpoofed()
    }
}
