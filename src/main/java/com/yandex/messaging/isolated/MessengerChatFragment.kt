/*
 * Shows an isolated chat screen. Each provider from componentProviderFlow is turned into a
 * ChatComponent, whose timeline and auth bricks go into the UI slots, and whose bot-request use
 * case is run. The lazy fields read the fragment's arguments, context and user-action host, so
 * they are first touched once the view exists. Both collections run in the view lifecycle scope
 * and stop when the view is destroyed.
 */
package com.yandex.messaging.isolated

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.yandex.alicekit.core.permissions.PermissionManager
import com.yandex.messaging.domain.execute
import com.yandex.messaging.internal.authorized.UserActionFailedController
import com.yandex.messaging.ui.timeline.ChatOpenArguments
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.FragmentPermissionManager

internal class MessengerChatFragment : IsolatedFragment() {
    private val permissionManager: PermissionManager by lazy { FragmentPermissionManager(this) }

    private val chatOpenArguments: ChatOpenArguments by lazy {
        ChatOpenArguments(requireArguments())
    }

    private val userActionFailedController by lazy {
        UserActionFailedController(userActionHost())
    }

    private val isolatedChatConfig: IsolatedChatConfig by lazy {
        // When the arguments carry no config, a default IsolatedChatConfig is used instead.
        chatOpenArguments.isolatedChatConfig() ?: IsolatedChatConfig()
    }

    private val ui: IsolatedFragmentUi by lazy { IsolatedFragmentUi(requireContext()) }

    private var component: ChatComponent? = null

    /**
     * map runs its transform once per collector. So each of the two collections in onViewCreated
     * builds its own ChatComponent for every emitted provider.
     */
    private fun createComponentFlow(): Flow<ChatComponent> =
        componentProviderFlow().map { createComponent(it) }

    private val chatTag = "chat"

    override fun getFragmentTag(): String {
        return chatTag
    }

    /**
     * The same permission manager and config instances are passed to every component this fragment
     * builds.
     */
    private fun createComponent(component: IsolatedComponentProvider): ChatComponent {
        return component.chatComponentBuilder
            .withFragment(this)
            .withArguments(chatOpenArguments)
            .withPermissionManager(permissionManager)
            .withConfig(isolatedChatConfig)
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout = ui.root()

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the last displayed component so it is not held after its view is gone.
        component = null
    }

    override fun onResume() {
        super.onResume()
        // The controller is active only between onResume and onPause.
        userActionFailedController.start()
    }

    override fun onPause() {
        super.onPause()
        userActionFailedController.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createComponentFlow().onEach {
            // Each new component's bricks are inserted into the slots before it becomes the
            // current component.
            ui.timelineSlot().insert(it.timelineBrick)
            ui.authSlot().insert(it.authStarterBrick)
            component = it
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewLifecycleOwner.lifecycleScope.launch {
            // A new component cancels the bot request of the previous one.
            createComponentFlow().mapLatest {
                // mapLatest cancels the running execute when the next provider arrives, and
                // collect() only drives the flow.
                it.chatOpenBotRequestUseCase.execute()
            }.collect()
        }
    }
}
