// Stand-in for androidx.activity's viewModels (activity-ktx, served only as an AAR): the
// activity's view model of that class, made with its no-argument constructor on first use.
package androidx.activity

import androidx.lifecycle.ViewModel

inline fun <reified VM : ViewModel> ComponentActivity.viewModels(): Lazy<VM> = lazy { VM::class.java.getDeclaredConstructor().newInstance() }
