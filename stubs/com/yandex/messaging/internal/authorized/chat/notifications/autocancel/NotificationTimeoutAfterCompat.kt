// Stand-in for the maker's chat SDK (NotificationTimeoutAfterCompat): a type the chat scope (MessengerSdkComponent's ChatComponentImpl)
// holds a provider of; nothing of it is called.
package com.yandex.messaging.internal.authorized.chat.notifications.autocancel

class NotificationTimeoutAfterCompat
