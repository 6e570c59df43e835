// Stand-in for the chat SDK's NotificationPermissionChecker (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.authorized.chat.notifications

@Suppress("unused")
class NotificationPermissionChecker
