// Stand-in for androidx.lifecycle (lifecycle-viewmodel, an AAR): a Factory makes view models of a class.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelProvider {
    interface Factory {
        fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T
    }
}
