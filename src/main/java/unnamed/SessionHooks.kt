/*
 * Where session events of the uploader go: the delegate last set.
 */
package unnamed

object SessionHooks {
    fun interface Delegate {
        fun onSessionEvent(name: String)
    }

    @Volatile
    var delegate: Delegate? = null
        private set

    fun setDelegate(delegate: Delegate) {
        this.delegate = delegate
    }
}
