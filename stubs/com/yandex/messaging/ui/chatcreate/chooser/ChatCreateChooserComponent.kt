// Stand-in for the chat SDK's ChatCreateChooserComponent (the rest of the maker's library): the chat creation chooser's
// scope, which makes its brick; its builder takes the chooser's delegate, source, toolbar params, permission manager and
// configuration (MessagingSdk.9's ChatChooserBuilder names them dependencies, metrica reporter, params and arguments).
package com.yandex.messaging.ui.chatcreate.chooser

import com.yandex.alicekit.core.permissions.PermissionManager
import com.yandex.messaging.metrica.MessagingSource
import unnamed.ChatChooserParams
import unnamed.ChatCreateChooserBrick
import unnamed.ChatCreateChooserConfiguration
import unnamed.ChatCreateChooserDelegate

interface ChatCreateChooserComponent {
    fun chatCreateChooserBrick(): ChatCreateChooserBrick

    interface Builder {
        fun setChooserParams(chooserParams: ChatChooserParams): Builder
        fun setChooserDeps(chooserDeps: ChatCreateChooserDelegate): Builder
        fun setChooserArgs(chooserArgs: ChatCreateChooserConfiguration): Builder
        fun setPermissionManager(permissionManager: PermissionManager): Builder
        fun setMetricaReporter(metricaReporter: MessagingSource): Builder
        fun build(): ChatCreateChooserComponent
    }
}
