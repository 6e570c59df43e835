/*
 * Fallback credential manager that does nothing: prepare is empty, and both lookups fail with a
 * CredentialManagerRequestException wrapping NotImplementedError. With it, the request activity
 * just finishes with no result.
 */
package com.yandex.passport.internal.sloth.credentialmanager

import android.content.Context
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManagerInterface.CredentialResult

internal class StubCredentialManager : CredentialManagerInterface {

    override fun prepare(context: Context) {
    }

    override suspend fun getCredential(isAutoSelectAllowed: Boolean): Result<CredentialResult.PasswordCredential> {
        return Result.failure(CredentialManagerInterface.CredentialManagerRequestException("Stub implementation", NotImplementedError()))
    }

    override suspend fun save(credentials: CredentialResult.PasswordCredential): Boolean {
        // False tells callers that nothing was stored.
        return false
    }

    override suspend fun getPublicKeyCredential(
        isAutoSelectAllowed: Boolean,
        webauthnOptions: String
    ): Result<CredentialResult> {
        return Result.failure(CredentialManagerInterface.CredentialManagerRequestException("Stub implementation", NotImplementedError()))
    }
}
