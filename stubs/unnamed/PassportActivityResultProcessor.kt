// Stand-in for the chat SDK's PassportActivityResultProcessor (the rest of the maker's library): reads the account
// library's sign-in results; sign-in is not rebuilt, so it takes an OK result as done and keeps the results it was given.
package unnamed

import android.app.Activity
import android.content.Intent

class PassportActivityResultProcessor {
    val results = mutableListOf<Int>()

    fun tryProcessResult(resultCode: Int, data: Intent?): Boolean {
        onResult(resultCode, data)
        return resultCode == Activity.RESULT_OK
    }

    fun onResult(resultCode: Int, @Suppress("UNUSED_PARAMETER") data: Intent?) {
        results += resultCode
    }
}
