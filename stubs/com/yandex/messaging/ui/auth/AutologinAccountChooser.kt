// Stand-in for the chat SDK's AutologinAccountChooser (the rest of the maker's library): picks the account to sign in with; holds what the graph gives it.
package com.yandex.messaging.ui.auth

@Suppress("unused")
class AutologinAccountChooser(vararg val given: Any?)
