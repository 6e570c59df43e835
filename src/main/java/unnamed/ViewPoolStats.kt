/*
 * Durations that ViewPoolProfiler collects between reports: per view name, view creation and
 * layout, each as a count and a total in nanoseconds. asMap gives them as the report's map.
 */
package unnamed

class ViewPoolStats {
    private class Total(var count: Int = 0, var nanos: Long = 0)

    private val views = LinkedHashMap<String, Total>()
    private val creation = Total()
    private val layout = Total()

    private fun Total.add(durationNs: Long) {
        count++
        nanos += durationNs
    }

    fun addViewDuration(viewName: String, durationNs: Long) = views.getOrPut(viewName) { Total() }.add(durationNs)

    fun addCreationDuration(durationNs: Long) = creation.add(durationNs)

    fun addLayoutDuration(durationNs: Long) = layout.add(durationNs)

    fun hasData() = views.isNotEmpty() || creation.count > 0 || layout.count > 0

    fun asMap(): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        fun put(key: String, total: Total) {
            if (total.count > 0) map[key] = mapOf("count" to total.count, "total_ns" to total.nanos)
        }
        views.forEach { (name, total) -> put(name, total) }
        put("creation", creation)
        put("layout", layout)
        return map
    }

    fun reset() {
        views.clear()
        creation.count = 0; creation.nanos = 0
        layout.count = 0; layout.nanos = 0
    }
}
