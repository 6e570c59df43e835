// Stand-in for the chat SDK's TimelineConfig (the rest of the maker's library): a thread chat's timeline settings,
// holding what they are made from.
package com.yandex.messaging.ui.timeline

class TimelineConfig(vararg val given: Any?)
