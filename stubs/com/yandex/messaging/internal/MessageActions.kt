// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): the actions
// allowed on a message, as given.
package com.yandex.messaging.internal

class MessageActions(val actions: Set<String>)
