// Stand-in for the chat SDK's Actions (the rest of the maker's library): the user's actions the SDK
// carries out; the server is not rebuilt, so it keeps the last status change.
package com.yandex.messaging.internal.actions

import com.yandex.messaging.domain.statuses.PersonalStatus
import unnamed.StatusText

class Actions {
    var lastStatus: PersonalStatus? = null
        private set

    fun saveCustomStatus(original: PersonalStatus?, edited: PersonalStatus) {
        lastStatus = edited
    }

    fun removeStatus(@Suppress("UNUSED_PARAMETER") statusText: StatusText) {
        lastStatus = null
    }
}
