// Stand-in for the chat SDK's UserGap (the rest of the maker's library): a user's absence from the team backend:
// its kind, the colour that marks it and when it runs (ms).
package com.yandex.messaging.core.net.entities

class UserGap(val workflow: String, val colorRes: Int, val dateFrom: Long, val dateTo: Long)
