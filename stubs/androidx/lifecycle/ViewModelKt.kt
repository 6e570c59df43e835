// Stand-in for androidx.lifecycle's viewModelScope (lifecycle-viewmodel-ktx, served only as an
// AAR): a main-thread scope per view model.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

private val viewModelScopes = java.util.WeakHashMap<ViewModel, CoroutineScope>()

val ViewModel.viewModelScope: CoroutineScope
    get() = synchronized(viewModelScopes) { viewModelScopes.getOrPut(this) { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) } }
