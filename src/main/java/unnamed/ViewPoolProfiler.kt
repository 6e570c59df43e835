/*
 * Collects view pool timing stats and reports them in batches through ProfilerReporter. Each
 * record call adds a duration and schedules one flush on the main looper. Further records before
 * that flush only add data, so many records lead to a single report.
 */
package unnamed

import android.os.Handler
import android.os.Looper

class ViewPoolProfiler(private val reporter: ProfilerReporter) {

    private val scheduledReport = ReportScheduler()
    private val statsCollector = ViewPoolStats()

    private val handler = Handler(Looper.getMainLooper())

    fun flush() {
        // The lock keeps records from landing between the report and the reset, where they would
        // be lost.
        synchronized(statsCollector) {
            if (statsCollector.hasData()) {
                reporter.reportEvent("view pool profiling", statsCollector.asMap())
            }
            // Reset runs even when nothing was reported, so each batch starts empty.
            statsCollector.reset()
        }
    }

    fun recordView(viewName: String, durationNs: Long) {
        synchronized(statsCollector) {
            statsCollector.addViewDuration(viewName, durationNs)
            scheduledReport.schedule(handler)
        }
    }

    fun recordCreation(durationNs: Long) {
        synchronized(statsCollector) {
            statsCollector.addCreationDuration(durationNs)
            scheduledReport.schedule(handler)
        }
    }

    fun recordLayout(durationNs: Long) {
        synchronized(statsCollector) {
            statsCollector.addLayoutDuration(durationNs)
            scheduledReport.schedule(handler)
        }
    }

    /**
     * Обработчик обновлений статистики.
     */
    private inner class ReportScheduler : Runnable {
        /**
         * Guards against posting the same runnable more than once while a flush is pending.
         */
        private var scheduled: Boolean = false

        fun schedule(handler: Handler) {
            if (!scheduled) {
                handler.post(this)
                scheduled = true
            }
        }

        /**
         * The flag is cleared under the same lock as the flush, so records made after the reset
         * post a new run.
         */
        override fun run() {
            synchronized(statsCollector) {
                scheduled = false
                flush()
            }
        }
    }

    interface ProfilerReporter {
        fun reportEvent(message: String, result: Map<String, Any>)

        companion object {
            @JvmField
            public val NOOP: ProfilerReporter = object : ProfilerReporter {
                override fun reportEvent(message: String, result: Map<String, Any>) {
                }
            }
        }
    }
}
