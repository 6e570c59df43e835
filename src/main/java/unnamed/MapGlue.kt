/*
 * The glue the drive map's handlers share: disposables, the handler kinds and the set that starts
 * and stops them, the contract with the Dart side, error reports, lazies and app foreground
 * observers.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.launch as coroutineLaunch

/** Disposed or closed, the same thing (the chat's files close theirs); one of the two is overridden. */
interface Disposable : java.io.Closeable {
    fun dispose(): Unit = close()

    override fun close(): Unit = dispose()
}

fun Disposable(block: () -> Unit): Disposable = object : Disposable {
    override fun dispose(): Unit = block()
}

/** Disposables added in order and all disposed by remove, latest first. */
class DisposableList {
    private val items = ArrayList<Disposable>()

    fun add(disposable: Disposable) {
        items.add(disposable)
    }

    fun add(dispose: () -> Unit) = add(Disposable(dispose))

    fun remove() {
        val all = items.reversed()
        items.clear()
        all.forEach { it.dispose() }
    }
}

/** A handler of one map view: started once, it gives back what undoes it. */
interface MapHandler {
    fun start(): Disposable = bind()

    fun bind(): Disposable = start()
}

interface FlutterMapHandler : MapHandler

interface MapScopedHandler : MapHandler {
    fun attach(): Disposable

    override fun start(): Disposable = attach()
}

/** The handlers of one map view: build or createHandler starts them all, in order. */
class MapScopedHandlers(private val handlers: List<MapHandler>) {
    fun build(): Disposable {
        val list = createHandler()
        return Disposable { list.remove() }
    }

    fun createHandler(): DisposableList {
        val list = DisposableList()
        handlers.forEach { list.add(it.start()) }
        return list
    }
}

typealias MapHandlerSet = MapScopedHandlers

/** What the map handlers ask of the app that shows the map. */
interface MapContract {
    fun carIds(): List<String>?

    fun maxClusterCount(): Int?

    fun reset()

    fun requestRedraw()

    fun onMapCreated()
}

typealias ContractType = MapContract
typealias MapHandlerContract = MapContract

fun report(throwable: Throwable) = ErrorReporter.report(throwable)

@JvmName("reportThis")
fun Throwable.report() = ErrorReporter.report(this)

fun reportError(throwable: Throwable) = ErrorReporter.report(throwable)

fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

/**
 * Follows the app's activities: started while the app is shown (as a map is created for a shown
 * screen), then active on each resume and inactive on each pause, until disposed.
 */
abstract class ApplicationObserver(private val application: Application) {
    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) = onActive()
        override fun onActivityPaused(activity: Activity) = onInactive()
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit
    }
    private var started = false

    abstract fun onActive()

    abstract fun onInactive()

    fun start() {
        if (started) return
        started = true
        application.registerActivityLifecycleCallbacks(callbacks)
        onActive()
    }

    fun dispose() {
        if (!started) return
        started = false
        application.unregisterActivityLifecycleCallbacks(callbacks)
        onInactive()
    }
}

/** The same foreground tracking under resume and pause. */
abstract class AppLifecycleObserver(application: Application) {
    private val observer = object : ApplicationObserver(application) {
        override fun onActive() = onResume()
        override fun onInactive() = onPause()
    }

    abstract fun onResume()

    abstract fun onPause()

    fun start() = observer.start()

    fun stop() = observer.dispose()
}

/** One camera change: where it is, whether the move has ended, and why it moved. */
data class CameraEvent(
    val position: com.yandex.mapkit.map.CameraPosition,
    val finished: Boolean,
    val reason: com.yandex.mapkit.map.CameraUpdateReason,
) {
    fun isIdle() = finished
}

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

fun CoroutineScope.launch(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) = startCoroutine(this, block)

private fun startCoroutine(scope: CoroutineScope, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) =
    kotlinx.coroutines.CoroutineScope(scope.coroutineContext).coroutineLaunch(block = block)

/** The argument under the key when it has the type asked for, else null. */
inline fun <reified T> io.flutter.plugin.common.MethodCall.optArgument(key: String): T? = argument<Any?>(key) as? T

/** A point given as {lat, lon}. */
fun io.flutter.plugin.common.MethodCall.getPoint(key: String): com.yandex.mapkit.geometry.Point? =
    (argument<Any?>(key) as? Map<*, *>)?.let { map ->
        val lat = (map["lat"] as? Number)?.toDouble() ?: return null
        val lon = (map["lon"] as? Number)?.toDouble() ?: return null
        com.yandex.mapkit.geometry.Point(lat, lon)
    }

/** The argument under the key, of the type asked for. */
fun <T> io.flutter.plugin.common.MethodCall.get(key: String): T? = argument<T>(key)

fun io.flutter.plugin.common.MethodCall.getInt(key: String): Int? = (argument<Any?>(key) as? Number)?.toInt()
