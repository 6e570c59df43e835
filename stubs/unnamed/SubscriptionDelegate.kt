// Stand-in for the chat SDK's SubscriptionDelegate (the rest of the maker's library): a property
// holding a subscription; a new value (or null) disposes the one held before.
package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SubscriptionDelegate : ReadWriteProperty<Any?, Disposable?> {
    private var value: Disposable? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Disposable? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Disposable?) {
        this.value?.dispose()
        this.value = value
    }
}
