// Stand-in for androidx.lifecycle's lifecycleScope (lifecycle-runtime-ktx, served only as an AAR): a main-thread scope per owner.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

private val scopes = java.util.WeakHashMap<LifecycleOwner, CoroutineScope>()

val LifecycleOwner.lifecycleScope: CoroutineScope
    get() = synchronized(scopes) { scopes.getOrPut(this) { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) } }

/** The owner a view belongs to: the activity or other LifecycleOwner that made it. */
fun android.view.View.findViewTreeLifecycleOwner(): LifecycleOwner? = context as? LifecycleOwner
