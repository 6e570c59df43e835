// Stand-ins for the bricks and view DSL libraries' UiBrick and StubView (the maker's libraries): a
// brick whose view is its UI's root, and a plain placeholder view.
package unnamed

import android.content.Context
import android.view.View

class UiBrick(private val ui: ViewUi<*>) : com.yandex.bricks.a() {
    override fun c1(): View = ui.getRoot()
}

class StubView(context: Context) : View(context)
