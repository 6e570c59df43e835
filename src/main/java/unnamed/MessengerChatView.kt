/*
 * Builds a chat screen as a Brick. Construction creates a messenger SDK chat fragment from the
 * open-chat request, switches the activity to the plugin's configured theme, inflates a frame
 * container and places the fragment in it. The container is the brick's view, and dispose() puts
 * back the theme that was active before construction.
 */
package unnamed

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.yandex.messaging.isolated.IsolatedChatConfig
import com.yandex.messaging.sdk.MessengerSdk
import ru.yandex.pro.ya_messenger_platform.YaMessengerPlatformPlugin
import ru.yandex.pro.ya_messenger_platform.logic.chats.OpenChatRequest
import ru.yandex.pro.ya_messenger_platform.logic.models.Theme

internal class MessengerChatView(
    private val fragmentActivity: FragmentActivity,
    openChatRequest: OpenChatRequest,
) : Brick {

    private val container: FrameLayout
    private val originalTheme: Resources.Theme

    override val view: View
        get() = container

    override fun dispose() {
        fragmentActivity.setTheme(originalTheme)
    }

    init {
        val messengerSdk = MessengerSdk(fragmentActivity)
        val source = com.yandex.messaging.metrica.c.b(fragmentActivity, openChatRequest.source)

        // Support meta info uses the V2 value when it is present, and otherwise the older value
        // converted to a string.
        val fragment = messengerSdk.e(
            source,
            openChatRequest.chatRequest,
            IsolatedChatConfig(
                enableReactions = false,
                enableAttachments = true,
                showInputBar = true,
                keepChatButton = false,
                showPostButtons = false,
                enableCalls = false,
                statusBarColor = YaMessengerPlatformPlugin.initParams.statusBarColor,
            ),
            openChatRequest.supportMetaInfoV2?.value ?: openChatRequest.supportMetaInfo?.value?.toString(),
            openChatRequest.initialText,
            openChatRequest.title,
        )
        // A copy taken before the setTheme call below, which restyles the activity's own theme
        // object; otherwise dispose would restore the plugin theme instead of the earlier one.
        originalTheme = fragmentActivity.resources.newTheme().apply { setTo(fragmentActivity.theme) }
        fragmentActivity.setTheme(Theme.toStyleRes(YaMessengerPlatformPlugin.initParams.theme))
        // Inflated after the theme switch so the container uses the plugin theme; the null root
        // leaves it unattached until a host adds the view.
        container = LayoutInflater.from(fragmentActivity).inflate(ChatViewBinding.layout, null) as FrameLayout

        // The fragment is committed into the container's id with the fade transition constant.
        fragmentActivity
            .supportFragmentManager
            .beginTransaction()
            .p(container.id, fragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commit()
    }
}
