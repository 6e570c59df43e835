// Stand-in for the chat SDK's QuasarCallApi (the rest of the maker's library): what the calls host hands sign-in results to.
package unnamed

import android.content.Intent

interface QuasarCallApi {
    fun onActivityResult(resultCode: Int, data: Intent?)
}
