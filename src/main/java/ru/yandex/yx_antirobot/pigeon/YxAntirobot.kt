/*
 * Passes token results to the observer. initialize builds the preference-backed token store, the
 * server data provider and the integrity provider, and hands them to one AntirobotClient. If a
 * stored token is still valid, it is reported as a cached success. An endless background loop then
 * waits out any error backoff and the stored token's remaining lifetime before requesting a new
 * token. Observer callbacks and logging run on the main scope. initialize must run before
 * updateBaseUrl.
 */
package ru.yandex.yx_antirobot.pigeon

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AntirobotClient
import unnamed.DispatcherProvider
import unnamed.IntegrityTokenProvider
import unnamed.PreferencesTokenStore
import unnamed.ServerDataProvider
import unnamed.ServerHttpClient
import unnamed.StoredToken
import unnamed.TokenResult
import unnamed.TokenStore
import unnamed.expirationTimeMillis
import unnamed.logTag
import unnamed.toTypeError
import unnamed.writeLog

class YxAntirobot(
    private val context: Context,
    private val observer: ObserverBinder,
) : YxAntiRobotBinder {

    /**
     * Assigned only in initialize, so calling updateBaseUrl before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var antirobot: AntirobotClient
    private lateinit var errorPolicy: ErrorPolicyImpl
    private lateinit var tokenStore: TokenStore
    private lateinit var serverDataProvider: ServerDataProvider
    /**
     * Main-thread scope for logging and observer callbacks; it is created on first use and nothing
     * here cancels it.
     */
    private val scope: CoroutineScope by lazy { MainScope() }

    override fun initialize(
        metricaUuid: String,
        projectNumber: Long,
        baseUrl: String
    ) {
        // One private preferences file holds the three keys below, so a stored token outlives the
        // process.
        val sharedPreferences =
            context.getSharedPreferences(ANTIROBOT_PREFERENCES, Context.MODE_PRIVATE)
        tokenStore =
            PreferencesTokenStore(
                TOKEN_KEY,
                TIMESTAMP_KEY,
                EXPIRES_TIME_KEY,
                sharedPreferences
            )
        val packageName: String = context.packageName
        val okHttpClient = ServerHttpClient(5000)
        serverDataProvider = ServerDataProvider(
            baseUrl = baseUrl,
            context = context,
            packageName = packageName,
            metricaUuid = { metricaUuid },
            timeProvider = { System.currentTimeMillis() },
            okHttpClient = okHttpClient
        )
        val integrityProvider = IntegrityTokenProvider(
            context = context,
            googleCloudProjectNumber = projectNumber,
            requestTimeoutMillis = 5000
        )
        errorPolicy = ErrorPolicyImpl()
        antirobot = AntirobotClient(errorPolicy, tokenStore, serverDataProvider, integrityProvider)

        // A stored token is reported with isFromCache true only if the server provider still
        // accepts it. Otherwise nothing is sent until the fetch loop delivers a result.
        getToken()?.let { token ->
            if (serverDataProvider.isTokenValid(token)) {
                log("restore token: $token")
                notifyData(TokenResult(token.jwtToken), true)
            }
        }
        // The loop starts even after a restored token is reported, because it first waits out that
        // token's remaining lifetime.
        fetchJWT()
    }

    override fun updateBaseUrl(baseUrl: String) {
        serverDataProvider.setBaseUrl(baseUrl)
    }

    override fun updateMinimumTimeoutIntervalUntilNextRequest(minimumTimeoutInterval: Double) {
    }

    private fun getToken(): StoredToken? = tokenStore.readToken()

    /**
     * Each run waits, requests one token, reports it and then calls itself from finally, so the
     * loop never stops. Each run is launched on a new background CoroutineScope that nothing
     * cancels.
     */
    private fun fetchJWT() {
        CoroutineScope(DispatcherProvider.background).launch {
            log("fetchJWT")
            // Backoff from errorPolicy comes first and adds to the expiry wait below rather than
            // replacing it.
            val errorDelay = errorPolicy.remainingMillis
            if (errorDelay > 0) {
                log("delay for error: $errorDelay")
                delay(errorDelay)
            }

            // Remaining lifetime of the stored token. For example, a token expiring at now + 60000
            // ms gives a 60 s wait. An expired or missing token gives no wait, so the request runs
            // at once.
            val expiring = getToken()?.let { expirationTimeMillis(it) - System.currentTimeMillis() }
            if (expiring != null && expiring > 0) {
                log("delay to expire: $expiring")
                delay(expiring)
            }

            // Only InterruptedException reaches the observer, as an error that carries the last
            // stored JWT or an empty string. Other failures are only logged, and the loop tries
            // again. The interrupt flag is not restored: the worker thread is pooled, and the run
            // launched from finally would find it set and fail at once.
            try {
                val token = antirobot.requestToken()
                log("get token: $token")
                notifyData(token, false)
            } catch (e: InterruptedException) {
                log("error: $e")
                val token = getToken()?.jwtToken ?: ""
                notifyData(TokenResult(token, e), false)
            } catch (t: Throwable) {
                log("error: $t")
            } finally {
                fetchJWT()
            }
        }
    }

    private fun log(message: String) {
        scope.launch {
            writeLog(logTag(), message)
        }
    }

    companion object {
        private const val ANTIROBOT_PREFERENCES = "antirobot_preferences"
        private const val TOKEN_KEY = "antirobot_server_token"
        private const val TIMESTAMP_KEY = "antirobot_timestamp"
        private const val EXPIRES_TIME_KEY = "antirobot_expires_time"
    }

    /**
     * Maps a TokenResult to the observer's error or success payload on the main scope. A non-null
     * error wins over jwtToken, and a missing message becomes "unknown".
     */
    private fun notifyData(token: TokenResult, isFromCache: Boolean) {
        scope.launch {
            val error=token.error
            if (error!=null) {
                writeLog(logTag(), "notify error: $error")
                observer.sendOnError(
                    TokenResultErrorData(error.message ?: "unknown",error.toTypeError())
                ){

                }
            } else {
                writeLog(logTag(), "notify success: $token")
                observer.sendOnSuccess(TokenResultSuccessData(token.jwtToken,isFromCache)){

                }
            }
        }
    }

}
