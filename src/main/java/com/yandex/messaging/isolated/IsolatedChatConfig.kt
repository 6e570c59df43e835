/*
 * What the host lets an isolated chat show: reactions, attachments, the input bar, the keep-chat
 * and post buttons, calls, and the status bar colour (null keeps the activity's).
 */
package com.yandex.messaging.isolated

import java.io.Serializable

data class IsolatedChatConfig(
    val enableReactions: Boolean = true,
    val enableAttachments: Boolean = true,
    val showInputBar: Boolean = true,
    val keepChatButton: Boolean = true,
    val showPostButtons: Boolean = true,
    val enableCalls: Boolean = true,
    val statusBarColor: Int? = null,
) : Serializable
