/*
 * Interface for a named source that streams diagnostics and its currently active source overrides.
 */
package unnamed

import ru.yandex.taxi.locationsdk.core.processor.InputSourcePriority

/**
 * Диагностика источника
 */
interface DiagnosticSource {

    /**
     * Sealed, so a when over a Diagnostic covers text messages and locations exhaustively.
     */
    sealed interface Diagnostic {

        sealed interface MessageDiagnostic : Diagnostic {
            val message: String
        }

        data class DiagnosticMessage(override val message: String) : MessageDiagnostic

        class LocationDiagnostic(val location: Location) : Diagnostic
    }

    val name: String

    fun startProcessing(): SuspendingFlow<Diagnostic>

    /**
     * Оверрейды с приоритетом
     */
    val activeSources: SuspendingFlow<Map<Location.Source, InputSourcePriority.Active>>
}
