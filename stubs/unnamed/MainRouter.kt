// Stand-in for the chat SDK's MainRouter (the rest of the maker's library): the main screen's router over the activity
// it is given.
package unnamed

import android.app.Activity

@Suppress("unused")
class MainRouter(val activity: Activity)
