/*
 * The sign-in SDK's client, as installed by the Application's configuration.
 */
package unnamed

import android.content.Context
import com.yandex.passport.api.h
import com.yandex.passport.api.n

object PassportApiFactory {
    fun getPassportApi(context: Context): n = h.b(context)
}
