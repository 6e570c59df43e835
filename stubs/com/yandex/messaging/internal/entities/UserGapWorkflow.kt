// Stand-in for the chat SDK's UserGapWorkflow (the rest of the maker's library): a user's absence (vacation, illness...), with the colour that marks it.
package com.yandex.messaging.internal.entities

class UserGapWorkflow(val colorRes: Int) {
    fun colorRes(): Int = colorRes
    fun icon(): Int = colorRes
    val color: Int get() = colorRes
}
