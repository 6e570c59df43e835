// Stand-in for the chat SDK's AutologinAccountChooser (the rest of the maker's library): picks the account to sign in with; holds what the graph gives it.
package com.yandex.messaging.ui.auth

import unnamed.AccountChooserHelper
import unnamed.AccountSource

@Suppress("unused")
class AutologinAccountChooser(val accountSource: AccountSource, val helper: AccountChooserHelper)
