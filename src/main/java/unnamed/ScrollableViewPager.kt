// The pager of the app's paged screens.
package unnamed

import android.content.Context
import androidx.viewpager.widget.ViewPager

class ScrollableViewPager(context: Context) : ViewPager(context)
