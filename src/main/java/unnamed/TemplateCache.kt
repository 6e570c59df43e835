/*
 * Serves templates by id from a storage layer, asking a fallback provider on a miss and storing
 * whatever it returns. Bulk inserts and copies go straight to the storage.
 */
package unnamed

open class TemplateCache<T : Template<*>>(
        private val cacheProvider: TemplateStorage<T>,
        private var fallbackProvider: TemplateProvider<out T>
) : TemplateProvider<T> {


    override fun get(templateId: String): T? {
        val cachedItem = cacheProvider.get(templateId)
        if (cachedItem != null) {
            return cachedItem
        }

        // Not cached yet: ask the fallback and remember its answer
        val template = fallbackProvider.get(templateId)
        // A null from the fallback is not stored, so the next request for the same id asks the
        // fallback again.
        if (template != null) {
            cacheProvider.put(templateId, template)
            return template
        }
        return null
    }
    
    open fun putAll(parsed: Map<String, T>) {
        for ((key, value) in parsed) {
            cacheProvider.put(key, value)
        }
    }
    
    open fun copyTo(target: MutableMap<String, T>) {
        return cacheProvider.copyTo(target)
    }
}
