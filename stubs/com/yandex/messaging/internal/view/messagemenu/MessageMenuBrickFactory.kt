// Stand-in for the chat SDK's MessageMenuBrickFactory (the rest of the maker's library): makes the built
// MessageMenuBrick from the providers it is given, in its constructor's order.
package com.yandex.messaging.internal.view.messagemenu

import android.app.Activity
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.internal.backendconfig.BackendConfigBridge
import com.yandex.messaging.internal.chat.info.settings.domain.GetChatRightsUseCase
import com.yandex.messaging.internal.view.messagemenu.reactionschooser.ReactionsChooserBrick
import dagger.internal.Provider

object MessageMenuBrickFactory {
    @JvmStatic fun create(
        activity: Provider<out Activity>,
        reactionsChooserBrick: Provider<ReactionsChooserBrick>,
        backendConfigBridge: Provider<BackendConfigBridge>,
        chatRequest: Provider<out ChatRequest>,
        getChatRightsUseCase: Provider<GetChatRightsUseCase>,
        binder: Provider<MessageMenuDialogHolder.MessageMenuBinder>,
    ) = Provider {
        MessageMenuBrick(activity.get(), reactionsChooserBrick, backendConfigBridge.get(), chatRequest.get(),
            getChatRightsUseCase.get(), binder.get())
    }
}
