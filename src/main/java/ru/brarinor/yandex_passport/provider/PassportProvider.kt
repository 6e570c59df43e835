/*
 * Adapts a passport SDK to suspend calls that return result objects instead of throwing. Each
 * public suspend method moves work onto Dispatchers.IO and hands it to a private blocking helper.
 * That helper calls the SDK through passportApi and maps specific exception types to typed error
 * results, with a catch-all last. passportApi is obtained from PassportApiFactory on every access
 * rather than stored. The intent helpers run on the caller's thread: they build intents for the
 * caller to launch, or read fields back from returned data.
 */
package ru.brarinor.yandex_passport.provider

import android.content.Context
import android.content.Intent

import com.yandex.passport.api.PassportUrlType
import com.yandex.passport.api.c0
import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException
import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.api.exception.PassportChallengeRequiredException
import com.yandex.passport.api.exception.PassportFailedResponseException
import com.yandex.passport.api.exception.PassportIOException
import com.yandex.passport.api.exception.PassportRuntimeUnknownException
import com.yandex.passport.api.h
import com.yandex.passport.api.n
import com.yandex.passport.api.p0
import com.yandex.passport.api.r
import com.yandex.passport.api.s
import com.yandex.passport.api.v
import com.yandex.passport.internal.flags.experiments.ExperimentsInternalTestActivity
import com.yandex.passport.internal.properties.UpdateableProperties

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.brarinor.yandex_passport.model.HostConfigurationResult
import ru.brarinor.yandex_passport.model.NativeAuthorizationUrlResultType
import ru.brarinor.yandex_passport.model.NativeGetPassportAccountResult
import ru.brarinor.yandex_passport.model.NativeRemoveAccountResult
import ru.brarinor.yandex_passport.model.NativeTokenResultType
import ru.brarinor.yandex_passport.model.NativeTryLogoutResult

import unnamed.HostProperties
import unnamed.NativeAuthorizationUrlResult
import unnamed.NativeTokenResult
import unnamed.PassportApiFactory
import unnamed.stackTraceOf

internal class PassportProvider(private val appContext: Context) {

    /**
     * The getter re-runs the factory on each read, so this class caches no instance;
     * configureHosts reads it once into a local and uses that for the whole update.
     */
    private val passportApi: n
        get() = PassportApiFactory.getPassportApi(appContext)

    /**
     * Takes the two-argument branch only when credentials is non-null, otherwise the
     * single-argument one. Either way the call's value becomes the Success payload, and any
     * failure gives a null payload with an error type.
     */
    private fun fetchToken(uid: p0, credentials: v?): NativeTokenResult {
        return try {
            NativeTokenResult(
                if (credentials != null) {
                    passportApi.f(uid, credentials).value
                } else {
                    passportApi.l(uid).value
                },
                NativeTokenResultType.Success
            )
        } catch (e: PassportIOException) {
            // PassportIOException is caught before Exception; if the order were reversed, every
            // network failure would be reported as AnotherError.
            NativeTokenResult(null, NativeTokenResultType.NetworkError)
        } catch (e: Exception) {
            NativeTokenResult(null, NativeTokenResultType.AnotherError)
        }
    }

    /**
     * Runs fetchToken on Dispatchers.IO so the blocking SDK call stays off the caller's thread; no
     * Exception subclass escapes, since all of them become results.
     */
    suspend fun getToken(
        uid: p0,
        credentials: v?
    ): NativeTokenResult = withContext(Dispatchers.IO) { fetchToken(uid, credentials) }

    /**
     * Maps five outcomes: Success with the call's return value, AccountNotFoundError,
     * AccountNotAuthorizedError, NetworkError, and AnotherError for any other Exception. The
     * specific catches must stay above the generic one.
     */
    private fun fetchAuthUrl(properties: r): NativeAuthorizationUrlResult {
        return try {
            NativeAuthorizationUrlResult(
                passportApi.g(properties),
                NativeAuthorizationUrlResultType.Success
            )
        } catch (e: PassportAccountNotFoundException) {
            NativeAuthorizationUrlResult(
                null,
                NativeAuthorizationUrlResultType.AccountNotFoundError
            )
        } catch (e: PassportAccountNotAuthorizedException) {
            NativeAuthorizationUrlResult(
                null,
                NativeAuthorizationUrlResultType.AccountNotAuthorizedError
            )
        } catch (e: PassportIOException) {
            NativeAuthorizationUrlResult(null, NativeAuthorizationUrlResultType.NetworkError)
        } catch (e: Exception) {
            NativeAuthorizationUrlResult(null, NativeAuthorizationUrlResultType.AnotherError)
        }
    }

    suspend fun getAuthUrl(properties: r): NativeAuthorizationUrlResult =
        withContext(Dispatchers.IO) { fetchAuthUrl(properties) }

    /**
     * Unlike the other methods, this turns only three exception types into results; any other
     * exception propagates out of withContext to the caller.
     */
    suspend fun configureHosts(properties: HostProperties): HostConfigurationResult {
        return withContext(Dispatchers.IO) {
            try {
                val api = passportApi
                val builder = UpdateableProperties.a().b(null)
                // All five URL types are filled from the HostProperties accessors inside this one
                // block, before anything is handed to the API.
                builder.a {
                    it.b(PassportUrlType.FRONTEND, properties.frontendUrl())
                    it.b(PassportUrlType.SOCIAL, properties.socialUrl())
                    it.b(PassportUrlType.WEBAM, properties.webamUrl())
                    it.b(PassportUrlType.BACKEND, properties.backendUrl())
                    it.b(PassportUrlType.APP_LINK, properties.appLinkUrl())
                }
                // The SDK call is made only after the builder is complete, and success is reported
                // only if the call returns without throwing.
                api.e(UpdateableProperties.b.a(builder))
                HostConfigurationResult.success()
            } catch (e: PassportFailedResponseException) {
                HostConfigurationResult.failedResponse(e.message, e.stackTraceOf())
            } catch (e: PassportIOException) {
                HostConfigurationResult.ioError(e.stackTraceOf())
            } catch (e: PassportRuntimeUnknownException) {
                HostConfigurationResult.runtimeUnknown(e.message, e.stackTraceOf())
            }
        }
    }

    /**
     * Success carries no data because the SDK call's return is discarded; the failure results keep
     * the exception object itself.
     */
    private fun tryRemoveAccount(uid: p0): NativeRemoveAccountResult {
        return try {
            passportApi.h(uid)

            NativeRemoveAccountResult.success()
        } catch (e: PassportAccountNotFoundException) {
            NativeRemoveAccountResult.accountNotFound(e)
        } catch (e: PassportRuntimeUnknownException) {
            NativeRemoveAccountResult.runtimeUnknown(e)
        } catch(e: Exception) {
            NativeRemoveAccountResult.anotherError(e)
        }
    }

    suspend fun removeAccount(uid: p0): NativeRemoveAccountResult =
        withContext(Dispatchers.IO) { tryRemoveAccount(uid) }

    fun createLoginIntent2(context: Context, properties: c0): Intent {
        return passportApi.a(context, properties)
    }

    /**
     * Not wrapped in try and not moved to IO, so whatever the conversion throws reaches the caller
     * directly.
     */
    fun getPassportUid(data: Intent): p0 {
        return h.d(data).q()
    }

    /**
     * Unlike the removal and logout results, these failures carry the exception message and the
     * value from stackTraceOf, not the exception object.
     */
    private fun readAccount(uid: p0): NativeGetPassportAccountResult {
        return try {
            NativeGetPassportAccountResult.success(passportApi.d(uid))
        } catch (e: PassportAccountNotFoundException) {
            NativeGetPassportAccountResult.accountNotFound(e.message, e.stackTraceOf());
        } catch (e: Exception) {
            NativeGetPassportAccountResult.anotherError(e.message, e.stackTraceOf());
        }
    }

    suspend fun getAccount(passportUid: p0): NativeGetPassportAccountResult {
        return withContext(Dispatchers.IO) { readAccount(passportUid) }
    }

    /**
     * Fire-and-forget: every Exception is swallowed, so the caller gets no signal whether the SDK
     * call succeeded.
     */
    suspend fun dropToken(token: String) {
        withContext(Dispatchers.IO) {
            try {
                passportApi.b(token)
            } catch(ignored: Exception) {}
        }
    }

    fun openExperimentsActivity() {
        // Started from the application context, so it needs its own task.
        appContext.startActivity(
            Intent(appContext, ExperimentsInternalTestActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * Like createLoginIntent2, this only builds the intent from the caller's context and
     * properties and makes no blocking call.
     */
    fun createBindPhoneIntent2(context: Context, properties: s): Intent {
        return passportApi.c(context, properties)
    }

    /**
     * Returns null when the returned data has no "phone-number" string extra.
     */
    fun getPhoneNumber(data: Intent): String? {
        return data.getStringExtra("phone-number")
    }

    /**
     * PassportChallengeRequiredException gets its own result type and is caught first, so the
     * generic Exception catch cannot absorb it.
     */
    private fun performLogout(uid: p0): NativeTryLogoutResult {
        return try {
            passportApi.k(uid)

            NativeTryLogoutResult.success()
        } catch (e: PassportChallengeRequiredException) {
            NativeTryLogoutResult.fromChallengeRequired(e)
        } catch (e: PassportRuntimeUnknownException) {
            NativeTryLogoutResult.fromRuntimeUnknown(e)
        } catch(e: Exception) {
            NativeTryLogoutResult.fromError(e)
        }
    }

    /**
     * Same IO hop as the other suspend methods; callers get a result and never a thrown Exception.
     */
    suspend fun tryLogout(uid: p0): NativeTryLogoutResult {
        return withContext(Dispatchers.IO) { performLogout(uid) }
    }
}
