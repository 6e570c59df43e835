/*
 * Defines a contract for fetching and saving credentials through a credential manager, plus result
 * types that carry either a username/password pair or a raw response string. PasswordCredential
 * writes its fields into a Bundle under fixed string keys, and the companion parser reads those
 * same keys back from an Intent, so the keys on both sides must stay identical.
 */
package com.yandex.passport.internal.sloth.credentialmanager

import android.content.Context
import android.content.Intent
import android.os.Bundle

interface CredentialManagerInterface {

    class CredentialManagerRequestException(message: String, cause: Throwable) : Exception(message, cause)

    /**
     * The private constructor means only the nested subclasses can exist, and fromDialog is
     * readable only through isFromDialog().
     */
    sealed class CredentialResult private constructor(
        private val fromDialog: Boolean,
    ) {
        class PasswordCredential(
            val username: String,
            val password: String?,
            isFromDialog: Boolean,
        ) : CredentialResult(isFromDialog) {

            fun toIntent(): Intent = Intent().apply {
                putExtras(toBundle())
            }

            fun toBundle(): Bundle = Bundle().apply {
                putString("username_key", username)
                putString("password_key", password)
                putBoolean("is_from_dialog_key", isFromDialog())
            }
        }

        class ResponseCredential(
            val response: String,
            isFromDialog: Boolean,
        ) : CredentialResult(isFromDialog)

        fun isFromDialog(): Boolean = fromDialog

        companion object IntentParser {
            fun parse(intent: Intent?): CredentialResult? {
                // Returns null when either the intent or its extras are missing.
                val extras = intent?.extras ?: return null

                val username = extras.getString("username_key")
                val password = extras.getString("password_key")
                val response = extras.getString("response_key")

                // Defaults to false when the key is absent.
                val isFromDialog = extras.getBoolean("is_from_dialog_key")

                // A WebAuthn response takes precedence over a username/password pair
                return if (response != null) {
                    ResponseCredential(response, isFromDialog)
                } else if (username != null && password != null) {
                    // The parser requires a password even though the type allows null, so a
                    // PasswordCredential built with a null password does not survive a toIntent
                    // and parse round trip; parse returns null instead.
                    PasswordCredential(username, password, isFromDialog)
                } else {
                    null
                }
            }
        }
    }

    fun prepare(context: Context)

    suspend fun getCredential(isAutoSelectAllowed: Boolean): Result<CredentialResult.PasswordCredential>

    suspend fun getPublicKeyCredential(isAutoSelectAllowed: Boolean, webauthnOptions: String): Result<CredentialResult>

    suspend fun save(credentials: CredentialResult.PasswordCredential): Boolean
}
