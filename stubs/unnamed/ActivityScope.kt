// Stand-in for the chat SDK's activityScope (the rest of the maker's library): a main-thread scope that ends when the activity is destroyed.
package unnamed

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

fun Activity.activityScope(): CoroutineScope = (this as? LifecycleOwner)?.lifecycleScope ?: MainScope()
