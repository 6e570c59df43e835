// Stand-in for androidx.activity's result API (androidx.activity, served only as an AAR): a
// result, the callback that takes it and the launcher that asks for it.
package androidx.activity.result

import android.content.Intent

class ActivityResult(val resultCode: Int, val data: Intent?)

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

fun interface ActivityResultLauncher<I> {
    fun launch(input: I)
}
