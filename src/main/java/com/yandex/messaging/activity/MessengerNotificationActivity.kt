/*
 * Has no UI of its own: it hands its intent, when one is present, to the notification handler of
 * the profile supplied by profileHolder.withProfile, then finishes.
 */
package com.yandex.messaging.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.yandex.messaging.sdk.SdkComponent
import com.yandex.messaging.sdk.SdkComponentHolder

class MessengerNotificationActivity : AppCompatActivity() {
    private val sdkComponent: SdkComponent by lazy {
        SdkComponentHolder.get(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        intent?.let { intent ->
            sdkComponent.profileHolder.withProfile { profile ->
                profile.notificationHandler().handle(intent)
            }
        }
        // finish runs before super.onCreate, so the activity closes without ever setting content.
        finish()
        super.onCreate(savedInstanceState)
    }
}
