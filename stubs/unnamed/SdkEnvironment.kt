// Stand-in for the chat SDK's SdkEnvironment (the rest of the maker's library): the app the SDK runs in.
package unnamed

import android.content.Context

@Suppress("unused")
class SdkEnvironment(private val context: Context)
