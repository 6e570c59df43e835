/*
 * Converts location-side types into LocationInputs types. Priority maps are rekeyed from
 * LocationData.Source to LocationInputs.Input by parsing each source's name. Diagnostics are
 * rebuilt as MappedDiagnosticSource variants, and a location diagnostic has its location mapped
 * for the given kind.
 */
package unnamed

import ru.yandex.taxi.locationsdk.core.api.LocationInputs
import ru.yandex.taxi.locationsdk.core.processor.InputSourcePriority

internal fun mapPriorities(
    source: Map<LocationData.Source, InputSourcePriority.Active>
): Map<LocationInputs.Input, InputSourcePriority.Active> = source.remapPriorityKeys()

internal fun DiagnosticSource.Diagnostic.mapSource(type: LocationInputs.Kind): MappedDiagnosticSource.Diagnostic {
    return mapSourceWithType(this, type)
}

private fun Map<LocationData.Source, InputSourcePriority.Active>.remapPriorityKeys():
        Map<LocationInputs.Input, InputSourcePriority.Active> {
    return  entries
        .mapNotNull {
            val sourceName = it.key.sourceName()
            val priority = it.value
            // Entries whose name the parser cannot map are dropped rather than failing the whole
            // map. If two sources parse to the same input, toMap keeps the later one.
            val source = LocationSourceParser.parse(sourceName) ?: return@mapNotNull null
            source to priority
        }
        .toMap()
}

private fun mapSourceWithType(
    source: DiagnosticSource.Diagnostic,
    type: LocationInputs.Kind,
): MappedDiagnosticSource.Diagnostic {
    return when (source) {
        is DiagnosticSource.Diagnostic.MessageDiagnostic -> MappedDiagnosticSource.Diagnostic.MessageDiagnostic(source.message)
        is DiagnosticSource.Diagnostic.LocationDiagnostic -> MappedDiagnosticSource.Diagnostic.LocationDiagnostic(
            source.location.mapLocation(type)
        )
    }
}
