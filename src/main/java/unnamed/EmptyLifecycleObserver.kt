/*
 * Adds appear, disappear and detach hooks to a lifecycle observer, and each one does nothing
 * unless a subclass overrides it.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver

public sealed class EmptyLifecycleObserver : DefaultLifecycleObserver {

    public open fun onAppear() {
    }

    public open fun onDisappear() {
    }

    public open fun onDetach() {
    }
}
