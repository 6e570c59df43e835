// Stand-in for the chat SDK's PersonalStatus (the rest of the maker's library): the user's own status, a UserStatus.
package com.yandex.messaging.domain.statuses

typealias PersonalStatus = UserStatus
