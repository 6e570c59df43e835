// Stand-in for the chat SDK's StatusPreset (the rest of the maker's library): a saved custom status.
package com.yandex.messaging.domain.statuses

import unnamed.StatusText

class StatusPreset(val status: StatusAvailability, val statusText: StatusText, val muteNotifications: Boolean)
