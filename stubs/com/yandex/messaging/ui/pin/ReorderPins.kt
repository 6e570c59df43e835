// Stand-in for the chat SDK's pinned chats' order screen (the rest of the maker's library): its ui, list adapter
// and brick, holding what they are given; the brick reads the pinned chats from the use case it is given.
package com.yandex.messaging.ui.pin

import android.app.Activity
import android.content.res.Resources
import com.yandex.messaging.internal.view.chat.GetPinnedChatsUseCase

class ReorderPinsUi(val activity: Activity, val resources: Resources)

class ReorderPinsAdapter(val displayData: Any?)

class ReorderPinsBrick(
    val ui: ReorderPinsUi,
    val adapter: ReorderPinsAdapter,
    val getPinnedChatsUseCase: GetPinnedChatsUseCase,
    val callLogs: Any?,
    val resources: Resources,
)
