// Whatever owns the back-press dispatcher that a view's tree uses.
package unnamed

interface OnBackPressedDispatcherOwner
