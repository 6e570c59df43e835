/*
 * Keeps native map objects under string references so Dart can name them in later calls. add
 * always makes a new reference; register reuses the reference an object already has under the
 * same type. get and remove look a reference up under its type only; find, a driving route by a test.
 */
package unnamed

import com.yandex.mapkit.directions.driving.DrivingRoute
import java.util.UUID
import ru.brarinor.flutter_yandex_mapkit.ReferenceType

class MapObjectRegistry {
    private val objects = mutableMapOf<String, Pair<ReferenceType, Any>>()

    @Synchronized
    fun add(type: ReferenceType, obj: Any): String {
        val ref = UUID.randomUUID().toString()
        objects[ref] = type to obj
        return ref
    }

    @Synchronized
    fun register(type: ReferenceType, obj: Any): String = getId(type, obj) ?: add(type, obj)

    @Synchronized
    fun getId(type: ReferenceType, obj: Any): String? =
        objects.entries.firstOrNull { it.value.first == type && it.value.second === obj }?.key

    @Synchronized
    fun get(ref: String, type: ReferenceType): Any? = objects[ref]?.takeIf { it.first == type }?.second

    @Synchronized
    fun remove(ref: String, type: ReferenceType) {
        if (objects[ref]?.first == type) objects.remove(ref)
    }

    /** The first driving route kept under the type that matches, or null. */
    @Synchronized
    fun find(type: ReferenceType, predicate: (DrivingRoute) -> Boolean): DrivingRoute? =
        objects.values.filter { it.first == type }.map { it.second }.filterIsInstance<DrivingRoute>().firstOrNull(predicate)

    @Synchronized
    fun clear() = objects.clear()
}
