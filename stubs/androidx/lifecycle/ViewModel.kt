// Stand-in for androidx.lifecycle.ViewModel and ViewModelProvider (lifecycle-viewmodel, served only
// as an AAR at this lifecycle version): a screen's state holder, and the factory that makes one.
package androidx.lifecycle

abstract class ViewModel

class ViewModelProvider {
    interface Factory {
        fun <T : ViewModel> create(modelClass: Class<T>): T
    }
}
