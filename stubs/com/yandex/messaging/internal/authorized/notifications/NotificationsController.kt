// Stand-in for the chat SDK's NotificationsController (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.authorized.notifications

@Suppress("unused")
class NotificationsController
