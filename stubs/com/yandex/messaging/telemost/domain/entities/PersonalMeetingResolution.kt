// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): how a
// personal call ended.
package com.yandex.messaging.telemost.domain.entities

enum class PersonalMeetingResolution { Unknown, Success, Missed, Declined, CanceledByCaller }
