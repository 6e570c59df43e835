// Stand-in for the chat SDK's MessengerNotifications (the rest of the maker's library), a type the profile graph holds a provider of;
// it counts the refreshes of the notification settings it is asked for (no notifications are shown here).
package com.yandex.messaging.internal.authorized.notifications

class MessengerNotifications {
    var settingsRefreshes = 0
        private set

    fun onSettingsChanged() {
        settingsRefreshes++
    }
}
