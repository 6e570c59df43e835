/*
 * Probes the device for the "getDeviceHardwareParams" and "getDevicePerformanceClasses" replies:
 * total RAM (ActivityManager), CPU cores, the highest core clock (cpufreq in sysfs, null where it
 * cannot be read), the SDK level and the media performance class (0 before Android 12). The app's
 * class is HIGH with at least 6 GB of RAM and 8 cores, LOW with under 3 GB or under 4 cores, and
 * AVERAGE otherwise; with the RAM unknown there is no class (null).
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import ru.yandex.yx_appmetrica.PerformanceClass
import java.io.File

object DevicePerformanceResolver {
    private const val MB = 1024L * 1024L

    fun resolveHardwareInfo(context: Context): HardwareInfo {
        val memoryInfo = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
        val cores = Runtime.getRuntime().availableProcessors()
        val maxFreqKhz = (0 until cores).mapNotNull {
            File("/sys/devices/system/cpu/cpu$it/cpufreq/cpuinfo_max_freq").takeIf(File::canRead)
                ?.readText()?.trim()?.toLongOrNull()
        }.maxOrNull()
        val mediaPerformanceClass = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Build.VERSION.MEDIA_PERFORMANCE_CLASS else 0
        return HardwareInfo(memoryInfo.totalMem / MB, cores, maxFreqKhz?.div(1000), Build.VERSION.SDK_INT, mediaPerformanceClass)
    }

    fun resolvePerformanceClasses(info: HardwareInfo, context: Context): PerformanceSnapshot? {
        if (info.totalRamMb <= 0) return null
        val performanceClass = when {
            info.totalRamMb >= 6 * 1024 && info.cpuCores >= 8 -> PerformanceClass.HIGH
            info.totalRamMb < 3 * 1024 || info.cpuCores < 4 -> PerformanceClass.LOW
            else -> PerformanceClass.AVERAGE
        }
        return PerformanceSnapshot(performanceClass, info.mediaPerformanceClass)
    }
}

class HardwareInfo(
    val totalRamMb: Long,
    val cpuCores: Int,
    val cpuMaxFreqMhz: Long?,
    val sdkInt: Int,
    val mediaPerformanceClass: Int,
) {
    fun toMap(): Map<String, Any?> = mapOf(
        "total_ram_mb" to totalRamMb,
        "cpu_cores" to cpuCores,
        "cpu_max_freq_mhz" to cpuMaxFreqMhz,
        "sdk_int" to sdkInt,
        "media_performance_class" to mediaPerformanceClass,
    )
}
