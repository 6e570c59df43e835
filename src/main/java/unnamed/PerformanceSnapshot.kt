/*
 * Packs both performance classes into a map for export. The enum name is lowercased with
 * Locale.ROOT, so the key stays the same whatever the device locale.
 */
package unnamed

import java.util.Locale
import ru.yandex.yx_appmetrica.PerformanceClass

class PerformanceSnapshot(
    private val performanceClass: PerformanceClass,
    private val androidPerformanceClass: Int,
) {
    fun toMap(): Map<String, Any> {
        return mapOf(
            "android_perf_class" to androidPerformanceClass,
            "perf_class" to performanceClass.name.lowercase(Locale.ROOT),
        )
    }
}
