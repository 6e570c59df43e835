// Stand-in for androidx.activity's result contract (androidx.activity, served only as an AAR): the
// intent an input starts, and the output its result gives.
package androidx.activity.result.contract

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
