/*
 * The anti-robot token client: unless the error policy holds requests back, it asks the token
 * server for a nonce, has it attested by Play Integrity, trades the attestation for a JWT, stores
 * it and clears the error policy. A failure is recorded in the policy and returned with the stored
 * JWT (or ""); only an interruption is thrown.
 */
package unnamed

import java.util.concurrent.ExecutionException

data class TokenResult(val jwtToken: String, val error: Throwable? = null)

interface ErrorPolicy {
    val isBlocked: Boolean
    val lastError: Throwable?
    fun recordError(error: Throwable)
    fun reset()
}

interface AttestationProvider {
    @Throws(Exception::class)
    fun requestIntegrityToken(requestMetadata: String): String
}

class AntirobotClient(
    private val errorPolicy: ErrorPolicy,
    private val tokenStore: TokenStore,
    private val serverDataProvider: ServerDataProvider,
    private val attestationProvider: AttestationProvider
) {
    fun requestToken(): TokenResult {
        val stored = tokenStore.readToken()?.jwtToken ?: ""
        if (errorPolicy.isBlocked) return TokenResult(stored, errorPolicy.lastError)
        return try {
            val nonce = serverDataProvider.requestNonce()
            val token = serverDataProvider.requestToken(attestationProvider.requestIntegrityToken(nonce))
            tokenStore.save(token)
            errorPolicy.reset()
            TokenResult(token.jwtToken)
        } catch (e: InterruptedException) {
            throw e
        } catch (e: Exception) {
            val error = (e as? ExecutionException)?.cause ?: e
            errorPolicy.recordError(error)
            TokenResult(stored, error)
        }
    }
}
