/*
 * The base of the payment screens' view models: AndroidX's ViewModel.
 */
package unnamed

typealias BaseViewModel = androidx.lifecycle.ViewModel
