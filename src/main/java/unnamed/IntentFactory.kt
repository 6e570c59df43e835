// Makes the intent that starts an activity of the given class with the given extras.
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle

object IntentFactory {
    fun createIntent(context: Context, cls: Class<*>, extras: Bundle): Intent = Intent(context, cls).putExtras(extras)
}
