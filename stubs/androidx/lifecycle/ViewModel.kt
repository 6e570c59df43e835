// Stand-in for androidx.lifecycle.ViewModel (lifecycle-viewmodel, served only as an AAR at this
// lifecycle version): a screen's state holder.
package androidx.lifecycle

abstract class ViewModel
