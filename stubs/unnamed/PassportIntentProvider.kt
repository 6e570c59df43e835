// Stand-in for the chat SDK's PassportIntentProvider (the rest of the maker's library): the account library's sign-in
// screens; sign-in is not rebuilt, so there are none to start.
package unnamed

import android.content.Intent

class PassportIntentProvider {
    @Suppress("UNUSED_PARAMETER")
    fun loginIntent(source: String): Intent? = null

    @Suppress("UNUSED_PARAMETER")
    fun bindPhoneIntent(phone: String?): Intent? = null
}
