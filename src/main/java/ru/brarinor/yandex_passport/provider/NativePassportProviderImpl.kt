/*
 * Bridges a method-channel caller to PassportProvider. Incoming calls are dispatched by method
 * name: setup calls answer at once, while provider calls run as coroutines on a main-thread scope
 * and reply with a map when they finish. initialize should come first because it stores the
 * environment, test flag and extras that later calls pass on; until it runs, the environment stays
 * h.a_4. Login and phone-binding screens are started on the attached activity, and their outcomes
 * arrive later through onActivityResult and are pushed onto the two event sinks rather than
 * returned from the call.
 */
package ru.brarinor.yandex_passport.provider

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.yandex.passport.api.h
import com.yandex.passport.api.p0
import com.yandex.passport.api.y

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import ru.brarinor.yandex_passport.model.NativeScreenResult

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.PluginRegistry.ActivityResultListener
import unnamed.AppUid
import unnamed.ArgumentMaps
import unnamed.AuthUrlArgs
import unnamed.BindPhoneResultPayload
import unnamed.DropTokenArgs
import unnamed.EventQueue as EventSink
import unnamed.HostConfigProperties
import unnamed.InitArgs
import unnamed.LoginExtras
import unnamed.LoginResultPayload
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import unnamed.PassportPlatformView
import unnamed.PassportUidArgs
import unnamed.RemoveAccountArgs
import unnamed.ShowBindPhoneArgs
import unnamed.ShowLoginArgs
import unnamed.TokenArgs

/**
 * The constructor is private, so instances come only from Factory.create.
 */
internal class NativePassportProviderImpl private constructor(
    private val passportProvider: PassportProvider,
) : PassportPlatformView, ActivityResultListener {

    /**
     * Lazy, so the scope is created on first use; every asynchronous call and dispose share this
     * one scope.
     */
    private val scope by lazy { MainScope() }

    // Обработчик вызовов методов
    override val channelHandler: MethodChannel.MethodCallHandler = MethodChannel.MethodCallHandler { call, result ->
        handleMethodCall(call, result)
    }

    /**
     * Login outcomes go here, not to the showLoginScreen result, which succeeds as soon as the
     * activity has been started.
     */
    override val loginResultQueue = EventSink()
    override val bindPhoneResultQueue = EventSink()

    /**
     * Read by every call that builds a uid or screen options; initialize replaces it, so calls
     * made earlier use h.a_4.
     */
    private var environment: y = h.a_4
    private var useTestEnvironment: Boolean = false
    private var extras: LoginExtras? = null
    private var activityBinding: ActivityPluginBinding? = null
    /**
     * Blocks opening a second screen; it is set after startActivityForResult and cleared in
     * onActivityResult for any request code.
     */
    private var screenShown: Boolean = false

    // ==================== Все методы ====================

    private fun handleMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Unknown method names get notImplemented, so the caller gets an explicit answer instead
        // of no reply.
        when (call.method) {
            "initialize" -> initialize(call.arguments, result)
            "activate" -> activate(call.arguments, result)
            "configureHosts" -> configureHosts(call.arguments, result)
            "showLoginScreen" -> showLoginScreen(call.arguments, result)
            "showBindPhoneScreen" -> showBindPhoneScreen(call.arguments, result)
            "tryLogout" -> tryLogout(call.arguments, result)
            "getAuthUrl" -> getAuthUrl(call.arguments, result)
            "getAccount" -> getAccount(call.arguments, result)
            "getToken" -> getToken(call.arguments, result)
            "dropToken" -> dropToken(call.arguments, result)
            "removeAccount" -> removeAccount(call.arguments, result)
            "showExperimentsScreen" -> showExperimentsScreen(result)
            else -> result.notImplemented()
        }
    }

    // ==================== Инициализация ====================

    private fun initialize(arguments: Any?, result: MethodChannel.Result) {
        // The raw arguments are turned into a map by ArgumentMaps.of and parsed by InitArgs; all
        // three fields below are overwritten on every call.
        val initArgs = InitArgs.fromMap(ArgumentMaps.of(arguments))
        environment = initArgs.config.environment
        useTestEnvironment = initArgs.isTestEnvironment
        extras = initArgs.extras
        result.success(null)
    }

    /**
     * Its arguments are ignored; the call only acknowledges.
     */
    private fun activate(arguments: Any?, result: MethodChannel.Result) {
        result.success(null)
    }

    private fun configureHosts(arguments: Any?, result: MethodChannel.Result) {
        val data = ArgumentMaps.of(arguments)
        val properties = HostConfigProperties.fromMap(data)

        // The reply is sent from inside the coroutine, so the caller waits until the provider's
        // configureHosts returns and then receives its params as a map.
        scope.launch {
            val params = passportProvider.configureHosts(properties)
            result.success(params.toMap())
        }
    }

    private fun showLoginScreen(arguments: Any?, result: MethodChannel.Result) {
        // This check runs before the activity lookup, so a repeat call fails with
        // errorScreenAlreadyShown even when no activity is attached.
        if (screenShown) {
            result.error(
                "errorScreenAlreadyShown",
                "showLoginScreen was called before, activity is not finished yet. Ignoring request",
                null
            )
            return
        }

        // Null when attachActivity was never called or was last called with null.
        val activity = activityBinding?.activity
        if (activity == null) {
            result.error("errorNoActivity", null, null)
            return
        }

        val loginArgs = ShowLoginArgs.fromMap(ArgumentMaps.of(arguments))
        // Per-call arguments are merged with the environment, test flag and extras saved by
        // initialize.
        val options = loginArgs.toLoginArgs(environment, useTestEnvironment, extras)
        val intent = passportProvider.createLoginIntent2(activity, options)
        // 1 — код запроса экрана входа
        activity.startActivityForResult(intent, 1)
        // Set only after the activity was started, so a call that failed above leaves the flag
        // unchanged.
        screenShown = true
        result.success(null)
    }

    private fun showBindPhoneScreen(arguments: Any?, result: MethodChannel.Result) {
        if (screenShown) {
            result.error(
                "errorScreenAlreadyShown",
                "showBindPhoneScreen was called before, activity is not finished yet. Ignoring request",
                null
            )
            return
        }

        val activity = activityBinding?.activity
        if (activity == null) {
            result.error("errorNoActivity", null, null)
            return
        }

        val bindPhoneArgs = ShowBindPhoneArgs.fromMap(ArgumentMaps.of(arguments))
        // Only the environment is passed here; the test flag and extras are not used for phone
        // binding.
        val options = bindPhoneArgs.toBindPhoneArgs(environment)
        val intent = passportProvider.createBindPhoneIntent2(activity, options)
        // 2 — код запроса экрана привязки телефона
        activity.startActivityForResult(intent, 2)
        screenShown = true
        result.success(null)
    }

    private fun showExperimentsScreen(result: MethodChannel.Result) {
        // Opens without the bound activity or a request code, so it neither checks nor changes
        // screenShown and sends no event.
        passportProvider.openExperimentsActivity()
        result.success(null)
    }

    private fun tryLogout(arguments: Any?, result: MethodChannel.Result) {
        val data = ArgumentMaps.of(arguments)
        val uidArgs = AppUid.fromMap(data)
        // The raw uid is combined with the stored environment through p0.o0.a, the same step used
        // by getAccount, getToken and removeAccount.
        val passportUid = p0.o0.a(environment, uidArgs.uid)

        scope.launch {
            val loginResult = passportProvider.tryLogout(passportUid)
            result.success(loginResult.toMap())
        }
    }

    private fun getAuthUrl(arguments: Any?, result: MethodChannel.Result) {
        val data = ArgumentMaps.of(arguments)
        val authUrlRequest = AuthUrlArgs.fromMap(data)
        // The request is turned into provider properties with the current environment before the
        // coroutine starts.
        val authUrlProperties = authUrlRequest.toBuilder(environment)
        scope.launch {
            val response = passportProvider.getAuthUrl(authUrlProperties)
            result.success(response.toMap())
        }
    }

    private fun getAccount(arguments: Any?, result: MethodChannel.Result) {
        val data = ArgumentMaps.of(arguments)
        val accountArgs = PassportUidArgs.fromMap(data)
        val passportUid = p0.o0.a(environment, accountArgs.uid)
        scope.launch {
            val account = passportProvider.getAccount(passportUid)
            result.success(account.toMap())
        }
    }

    private fun getToken(arguments: Any?, result: MethodChannel.Result) {
        val data = ArgumentMaps.of(arguments)
        val tokenArgs = TokenArgs.fromMap(data)
        val passportUid = p0.o0.a(environment, tokenArgs.uid)
        // Credentials are optional; when absent, null is passed to getToken.
        val credentials = tokenArgs.credentials?.toCredentials()
        scope.launch {
            val token = passportProvider.getToken(passportUid, credentials)
            result.success(token.toMap())
        }
    }

    private fun dropToken(arguments: Any?, result: MethodChannel.Result) {
        val data = ArgumentMaps.of(arguments)
        // The token is taken straight from the arguments with no environment or uid involved.
        val dropTokenArgs = DropTokenArgs.fromMap(data)
        scope.launch {
            passportProvider.dropToken(dropTokenArgs.token)
            result.success(null)
        }
    }

    private fun removeAccount(arguments: Any?, result: MethodChannel.Result) {
        val data = ArgumentMaps.of(arguments)
        val properties = RemoveAccountArgs.fromMap(data)
        val passportUid = p0.o0.a(environment, properties.uid)
        scope.launch {
            val removeAccountResult = passportProvider.removeAccount(passportUid)
            result.success(removeAccountResult.toMap())
        }
    }

    // ==================== Обработка результатов ====================

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // The codes match those passed to startActivityForResult: 1 for login, 2 for phone
        // binding. Returning true marks the result as consumed, and any other code returns false
        // so other listeners can handle it.
        when (requestCode) {
            1 -> {
                screenShown = false
                handleLoginResult(resultCode, data)
            }

            2 -> {
                screenShown = false
                handleBindPhoneResult(resultCode, data)
            }

            else -> {
                // The flag is cleared for foreign codes too, so any activity result re-enables
                // showing a screen.
                screenShown = false
                return false
            }
        }
        return true
    }

    private fun handleLoginResult(resultCode: Int, data: Intent?) {
        // Ok needs both RESULT_OK and a non-null intent; for example, RESULT_CANCELED or a missing
        // intent yields Cancelled with uid 0.
        val result = if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                val uid = passportProvider.getPassportUid(data)
                LoginResultPayload(NativeScreenResult.Ok, uid.value)
            } catch (e: Exception) {
                LoginResultPayload(NativeScreenResult.Cancelled, 0)
            }
        } else {
            LoginResultPayload(NativeScreenResult.Cancelled, 0)
        }
        loginResultQueue.send(result.toMap())
    }

    private fun handleBindPhoneResult(resultCode: Int, data: Intent?) {
        // Same rule as login: only RESULT_OK with data gives Ok, carrying whatever getPhoneNumber
        // returns; otherwise the phone is null.
        val result = if (resultCode == Activity.RESULT_OK && data != null) {
            val phone = passportProvider.getPhoneNumber(data)
            BindPhoneResultPayload(NativeScreenResult.Ok, phone)
        } else {
            BindPhoneResultPayload(NativeScreenResult.Cancelled, null)
        }
        bindPhoneResultQueue.send(result.toMap())
    }

    // ==================== Lifecycle ====================

    override fun attachActivity(binding: ActivityPluginBinding?) {
        // The listener is removed from the old binding before the swap, so a re-attached activity
        // does not deliver results twice; passing null detaches fully and makes both show calls
        // fail with errorNoActivity.
        activityBinding?.removeActivityResultListener(this)
        activityBinding = binding
        binding?.addActivityResultListener(this)
    }

    override fun dispose() {
        // Cancels the coroutines started by the asynchronous calls that share this scope.
        scope.cancel()
    }

    companion object Factory {
        fun create(appContext: Context): PassportPlatformView {
            // Each call builds a new PassportProvider from the given context, so instances share
            // no provider or state.
            return NativePassportProviderImpl(PassportProvider(appContext))
        }
    }
}
