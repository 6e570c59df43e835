/*
 * Lists what the chat screen takes from a component: the timeline and auth bricks placed in its
 * layout, and the use case that sends the bot request on chat open. The nested builder gets the
 * host fragment, open arguments, permission manager and config through chained calls that each
 * return the builder, and then build creates the component.
 */
package com.yandex.messaging.isolated

import androidx.fragment.app.Fragment
import com.yandex.alicekit.core.permissions.PermissionManager
import com.yandex.messaging.domain.botrequest.ConnectedChatOpenBotRequestUseCase
import com.yandex.messaging.ui.auth.AuthStarterBrick
import com.yandex.messaging.ui.timeline.ChatOpenArguments
import com.yandex.messaging.ui.timeline.TimelineFragmentBrick

public interface ChatComponent {
    public val timelineBrick: TimelineFragmentBrick
    /**
     * The fragment runs this through mapLatest, so a newer component cancels the older one's
     * request.
     */
    public val chatOpenBotRequestUseCase: ConnectedChatOpenBotRequestUseCase
    public val authStarterBrick: AuthStarterBrick

    public interface ChatComponentBuilder {

        public fun withFragment(fragment: Fragment): ChatComponentBuilder
        public fun withArguments(arguments: ChatOpenArguments): ChatComponentBuilder
        public fun withPermissionManager(permissionManager: PermissionManager): ChatComponentBuilder
        public fun withConfig(config: IsolatedChatConfig): ChatComponentBuilder

        public fun build(): ChatComponent
    }
}
