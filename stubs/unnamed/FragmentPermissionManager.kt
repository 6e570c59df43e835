// Stand-in for the chat SDK's FragmentPermissionManager (the rest of the maker's library): asks for permissions through a fragment.
package unnamed

import androidx.fragment.app.Fragment
import com.yandex.alicekit.core.permissions.PermissionManager

@Suppress("unused")
class FragmentPermissionManager(private val fragment: Fragment) : PermissionManager
