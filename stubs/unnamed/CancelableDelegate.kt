// Stand-in for the chat SDK's CancelableDelegate (the rest of the maker's library): a property
// holding a call; a new value (or null) cancels the one held before.
package unnamed

import com.yandex.messaging.Cancelable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class CancelableDelegate : ReadWriteProperty<Any?, Cancelable?> {
    private var value: Cancelable? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Cancelable? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Cancelable?) {
        this.value?.cancel()
        this.value = value
    }
}
