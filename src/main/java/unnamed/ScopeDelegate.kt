/*
 * The mob module's runtime pieces: a restartable coroutine scope, the clock (seconds, or
 * milliseconds where named), its log, and its events with their reporter.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class ScopeDelegate(private val context: () -> CoroutineContext, private val name: String = "mob") {
    @Volatile
    private var scope = newScope()

    private fun newScope() = CoroutineScope(SupervisorJob() + context() + CoroutineName(name))

    @Synchronized
    fun start() {
        if (!scope.isActive) scope = newScope()
    }

    fun activate() = start()

    @Synchronized
    fun reset() {
        scope.cancel()
        scope = newScope()
    }

    fun cancel() = scope.cancel()

    fun launch(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    fun launchJob(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)
}

fun secondsToMillis(seconds: Int): Long = seconds * 1000L

fun secondsToMillis(seconds: Long): Long = seconds * 1000L

interface TimestampProvider {
    /** Seconds. */
    fun now(): Long = currentTime()

    /** Seconds. */
    fun currentTime(): Long = currentTimeMillis() / 1000

    fun currentTimeMillis(): Long
}

object SystemTimestampProvider : TimestampProvider {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}

interface MobLogger {
    fun log(tag: String = "Mob", message: String)
    fun logError(tag: String, message: String, e: Throwable)
}

class DefaultLogger : MobLogger {
    override fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    override fun logError(tag: String, message: String, e: Throwable) {
        Log.w(tag, message, e)
    }
}

data class MobEvent(val name: String, val params: Map<String, Any?>)


class ReporterParams private constructor() {
    companion object {
        fun defaults() = ReporterParams()
    }
}

fun interface EventsReporterFactory {
    fun create(params: ReporterParams): EventReporter
}

/** The mob events, logged and handed to the app's reporter. */
class AppEventReporter(private val reporter: EventsReporter) : EventReporter {
    override fun report(event: MobEvent) {
        Log.i("MobEvents", "${event.name} ${event.params}")
        reporter.report(event.name, event.params)
    }
}
