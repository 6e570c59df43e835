// Stand-in for the chat SDK's RootViewBinder (the rest of the maker's library): binds a screen's root view; it holds it.
package unnamed

import android.view.View

class RootViewBinder(val root: View)
