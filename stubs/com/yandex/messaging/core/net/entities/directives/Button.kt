// Stand-in for the maker's chat SDK (bot directive Button): a suggested button's title, text to send and payload, as given.
package com.yandex.messaging.core.net.entities.directives

class Button(@JvmField val title: String, @JvmField val text: String? = null, @JvmField val payload: Any? = null)
