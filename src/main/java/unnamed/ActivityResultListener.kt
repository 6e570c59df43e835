/*
 * Defines a single-method listener for activity results, plus a factory that hands out a
 * CallbackManagerImpl typed as that listener.
 */
package unnamed

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

fun interface ActivityResultListener {

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object CallbackManagerFactory {

        /**
         * Each call returns a new instance, so callers must keep the one they registered.
         */
        @JvmStatic
        fun create(): ActivityResultListener = CallbackManagerImpl()
    }
}
