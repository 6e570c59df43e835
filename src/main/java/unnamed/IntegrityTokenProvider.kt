/*
 * Obtains a Play Integrity token for a request string, which is sent as the nonce together with
 * the cloud project number. The integrity client is created once at construction from the
 * application context, and each request waits for the token task, bounded by the timeout only when
 * that timeout is positive.
 */
package unnamed

import android.content.Context

import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest

import java.util.concurrent.TimeUnit

class IntegrityTokenProvider(context: Context, googleCloudProjectNumber: Long, private val requestTimeoutMillis: Long) : AttestationProvider {

    private val cloudProjectNumber: Long = googleCloudProjectNumber

    /**
     * Holding the application context rather than the given one keeps the provider from retaining
     * a shorter-lived context.
     */
    private val applicationContext: Context

    private val integrityManager: IntegrityManager

    /**
     * Failures from building the request, the task or the wait reach the caller as exceptions.
     */
    @Throws(Exception::class)
    override fun requestIntegrityToken(requestMetadata: String): String {
        val integrityTokenRequest = IntegrityTokenRequest.builder().setCloudProjectNumber(cloudProjectNumber).setNonce(requestMetadata).build()
        // A non-positive timeout means waiting without a limit
        val integrityTokenResponse = if (requestTimeoutMillis > 0L) {
            Tasks.await(integrityManager.requestIntegrityToken(integrityTokenRequest), requestTimeoutMillis, TimeUnit.MILLISECONDS)
        } else {
            Tasks.await(integrityManager.requestIntegrityToken(integrityTokenRequest))
        }
        // The token is asserted non-null, so a response without one throws NullPointerException.
        return integrityTokenResponse.token()!!
    }

    private companion object {
    }

    /**
     * The application context is assigned first because the client factory needs it.
     */
    init {
        applicationContext = context.applicationContext
        integrityManager = IntegrityManagerFactory.create(applicationContext)
    }
}
