/*
 * Looks up stored div state by tag and returns null when that tag has none.
 */
package unnamed

import com.yandex.div2.Div

open class DivStateStore {
    private val states = SimpleMap<DivTag, DivState>()

    open fun getState(tag: DivTag): DivState? = states[tag]

    open fun getDivsById(tag: DivTag, id: String): List<Div>? {
        // The result is null if the tag has no state or the id has no entry.
        return states[tag]?.divsById()?.get(id) as List<Div>?
    }
}
