// Stand-in for androidx.lifecycle (lifecycle-viewmodel, served only as an AAR): a screen's view model.
package androidx.lifecycle

abstract class ViewModel
