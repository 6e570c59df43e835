// Stand-in for the chat SDK's view helpers of the contact screen (the rest of the maker's library): a context under
// a theme, the views' creation hook, the gaps list (the user's absences, one row each), its spacing, the last-seen
// line and the compound icons of text views.
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.messaging.core.net.entities.UserGap

fun wrapContextWithTheme(context: Context, theme: Int): Context =
    if (theme == 0) context else android.view.ContextThemeWrapper(context, theme)

interface ViewCreationListener {
    fun onViewCreated(view: View)
}

class SpacingItemDecoration(spacing: Number) : RecyclerView.ItemDecoration() {
    val spacingPx = spacing.toInt()
}

class GapsAdapter : RecyclerView.Adapter<GapsAdapter.GapHolder>() {
    class GapHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    var gaps: List<UserGap> = emptyList()
        private set

    fun setGaps(gaps: List<UserGap>) {
        this.gaps = gaps
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GapHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: GapHolder, position: Int) {
        holder.text.text = gaps[position].workflow
    }

    override fun getItemCount() = gaps.size
}

/** "online", or when the user was last seen (a relative time); "offline" when never seen. */
class LastSeenFormatter {
    fun format(context: Context, lastSeenMs: Long): String = when {
        lastSeenMs <= 0 -> "offline"
        else -> android.text.format.DateUtils.getRelativeTimeSpanString(lastSeenMs).toString()
    }
}

object TextViewUtils {
    fun setIcon(view: TextView, icon: Int) = view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)

    fun setTintedIcon(view: TextView, icon: Int, tintAttr: Int) {
        setIcon(view, icon)
        val tint = ContextUtils.resolveColorAttr(view.context, tintAttr)
        view.compoundDrawablesRelative.filterNotNull().forEach { it.mutate().setTint(tint) }
    }
}

/** A user's name and avatar as the contact screen shows them. */
class UserDisplayData(val name: String, val avatarDrawable: android.graphics.drawable.Drawable?) {
    fun name() = name
    fun avatar() = avatarDrawable
    val displayName: String get() = name
}

/** Told of a user's display data (the search rows' form). */
interface UserDataListener {
    fun onUserDataChanged(userData: UserDisplayData)
}

/** Told of the signed-in user's display data. */
interface DisplayUserListener {
    fun onDisplayUserChanged(userData: UserDisplayData)
}

/** Told of the profile's sign-in steps. */
interface AuthorizationListener {
    fun onLoadingStarted()
    fun onUnauthorized()
    fun onAuthorized()
    fun onReloading()
    fun onReauthorized()
}

/** What the profile brick is given: whether the user's data is to be reloaded. */
class BrickArguments(val isInvalidateUser: Boolean = false)

/** The profile screen's switch. */
class Features(private val profileEnabled: Boolean = true, private val chatMenuEnabled: Boolean = true) {
    fun isProfileEnabled() = profileEnabled
    fun isChatMenuEnabled() = chatMenuEnabled
}
