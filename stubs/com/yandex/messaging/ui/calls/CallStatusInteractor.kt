// Stand-in for the chat SDK's CallStatusInteractor (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.ui.calls

@Suppress("unused")
class CallStatusInteractor
