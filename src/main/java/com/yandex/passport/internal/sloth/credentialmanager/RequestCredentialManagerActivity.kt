/*
 * Fetches a credential as soon as the activity is created and returns it to the caller. The shared
 * manager is bound to this activity with prepare before getCredential is awaited in the lifecycle
 * scope.
 */
package com.yandex.passport.internal.sloth.credentialmanager

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.di.GlobalComponentProvider
import kotlinx.coroutines.launch

internal class RequestCredentialManagerActivity : AppCompatActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val credentialManager = GlobalComponentProvider.get().credentialManagerInterface
        credentialManager.prepare(this)
        lifecycleScope.launch {
            val result = credentialManager.getCredential(isAutoSelectAllowed = true)
            result.onSuccess {
                setResult(Activity.RESULT_OK, it.toIntent())
                finish()
            }
            // On failure, setResult is never called, so the caller receives the default cancelled
            // result.
            result.onFailure {
                finish()
            }
        }
    }
}
