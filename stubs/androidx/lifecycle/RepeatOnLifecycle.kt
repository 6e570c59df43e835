// Stand-in for androidx.lifecycle's repeatOnLifecycle (lifecycle-runtime-ktx, served only as an
// AAR): runs the block until it ends or the caller is cancelled (the lifecycle is not watched).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun Lifecycle.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) = coroutineScope { block() }
