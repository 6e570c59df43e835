// Stand-in for androidx.lifecycle (lifecycle-viewmodel, an AAR): extra values a view model is created with.
package androidx.lifecycle.viewmodel

open class CreationExtras {
    val map = HashMap<Any, Any?>()

    object Empty : CreationExtras()
}
