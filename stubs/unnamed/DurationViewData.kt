// Stand-in for the chat SDK's DurationViewData (the rest of the maker's library): a status duration to choose, shown in whole minutes, hours or days.
package unnamed

import android.content.res.Resources
import kotlin.time.Duration

data class DurationViewData(val duration: Duration) {
    @Suppress("UNUSED_PARAMETER")
    fun getFormattedString(resources: Resources): String = duration.toString()
}
