// Stand-in for the chat SDK's MessengerActivity (the rest of the maker's library): the SDK's own chat screen.
package com.yandex.messaging.activity

open class MessengerActivity : MessengerActivityBase()
