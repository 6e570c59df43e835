// Stand-in for the chat SDK's PrivacyController (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.ui.settings.privacy

@Suppress("unused")
class PrivacyController(private vararg val given: Any?)
