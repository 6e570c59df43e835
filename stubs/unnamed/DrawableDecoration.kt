// Stand-in for the maker's chat SDK (DrawableDecoration): a recycler item decoration holding the
// divider drawable it is given.
package unnamed

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DrawableDecoration(val drawable: Drawable?) : RecyclerView.ItemDecoration()
