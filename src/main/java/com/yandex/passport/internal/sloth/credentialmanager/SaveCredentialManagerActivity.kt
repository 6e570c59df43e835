/*
 * Saves credentials through the shared credential manager from a short-lived activity that closes
 * when it is done. createIntent packs the credentials into intent extras. onCreate reads them back
 * and binds the manager to this activity with prepare. It then saves inside the lifecycle scope
 * and finishes.
 */
package com.yandex.passport.internal.sloth.credentialmanager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.di.GlobalComponentProvider
import kotlinx.coroutines.launch
import unnamed.createActivityIntent

internal class SaveCredentialManagerActivity : AppCompatActivity() {

    companion object {
        fun createIntent(context: Context, credentials: CredentialManagerInterface.CredentialResult.PasswordCredential): Intent {
            val extras = Bundle()
            extras.putAll(credentials.toBundle())
            // NEW_TASK lets callers start this activity from a context that is not an activity,
            // such as an application context.
            return createActivityIntent(context, SaveCredentialManagerActivity::class.java, extras)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = GlobalComponentProvider.get()
        val credentialManagerReporter = component.credentialManagerReporter
        val credentialManager = component.credentialManagerInterface
        credentialManager.prepare(this)

        // Any result that is not Credentials becomes null and is reported instead of saved.
        val credentials = CredentialManagerInterface.CredentialResult.parse(intent)
            as? CredentialManagerInterface.CredentialResult.PasswordCredential

        lifecycleScope.launch {
            if (credentials == null) {
                credentialManagerReporter.reportMessageError("null credentials for saving", NullPointerException())
            } else {
                credentialManager.save(credentials)
            }
            // Finishing after either branch closes the activity once the save call returns or the
            // error is reported.
            finish()
        }
    }
}
