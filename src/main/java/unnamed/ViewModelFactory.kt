/*
 * Supplies view models by passing the requested class, as a Java class, to ViewModelFactoryHelper;
 * the creation extras are ignored.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

public object ViewModelFactory : ViewModelProvider.Factory {
    public override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return ViewModelFactoryHelper.create(modelClass.java)
    }
}
