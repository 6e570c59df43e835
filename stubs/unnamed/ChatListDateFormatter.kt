// Stand-in for the maker's chat SDK (ChatListDateFormatter and its helpers): a chat list's date (time
// of day for today, else the short date), the server's microsecond timestamps as dates, and a view
// looked up by id as the type its caller names.
package unnamed

import android.content.Context
import android.view.View
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class ChatListDateFormatter(private val context: Context) {
    fun formatDateForChatList(date: Date): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { time = date }
        val today = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
        return (if (today) DateFormat.getTimeInstance(DateFormat.SHORT) else DateFormat.getDateInstance(DateFormat.SHORT)).format(date)
    }
}

fun convertToDateFromServerTimestamp(timestamp: Long) = Date(TimeUnit.MICROSECONDS.toMillis(timestamp))

@Suppress("UNCHECKED_CAST")
fun <T : View> findViewAndCast(view: View, id: Int): T = view.findViewById<View>(id) as T

fun resolveColor(context: Context, attr: Int): Int = ColorUtils.resolveColor(context, attr)
