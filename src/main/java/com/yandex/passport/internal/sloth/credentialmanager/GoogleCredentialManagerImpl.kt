/*
 * The credential manager used where Play services are installed. Play services' store of saved
 * passwords is not here: this one keeps what save() is given in memory and hands back the last
 * password saved; passkeys fail. Failures are reported to the message reporter.
 */
package com.yandex.passport.internal.sloth.credentialmanager

import android.content.Context
import com.yandex.passport.internal.report.reporters.MessageReporter
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManagerInterface.CredentialResult

internal class GoogleCredentialManagerImpl(private val reporter: MessageReporter) : CredentialManagerInterface {
    private val saved = mutableListOf<CredentialResult.PasswordCredential>()

    override fun prepare(context: Context) {}

    override suspend fun getCredential(isAutoSelectAllowed: Boolean): Result<CredentialResult.PasswordCredential> =
        saved.lastOrNull()?.let { Result.success(it) } ?: failure("No saved credential")

    override suspend fun getPublicKeyCredential(isAutoSelectAllowed: Boolean, webauthnOptions: String): Result<CredentialResult> =
        failure("No passkey")

    override suspend fun save(credentials: CredentialResult.PasswordCredential): Boolean {
        saved += credentials
        return true
    }

    private fun <T> failure(message: String): Result<T> {
        val error = CredentialManagerInterface.CredentialManagerRequestException(message, NoSuchElementException(message))
        reporter.reportMessageError(message, error)
        return Result.failure(error)
    }
}
