// Stand-in for the chat SDK's NotifyListener (the rest of the maker's library): the mini-app's notify events'
// listener, holding what its factory is given.
package com.yandex.messaging.miniapps.js.listeners

class NotifyListener(vararg val given: Any?)
