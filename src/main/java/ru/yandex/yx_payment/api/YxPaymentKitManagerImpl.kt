/*
 * Turns incoming calls into payment-kit operations and answers each call through its result
 * object, either with a map built by the mapper or with a coded error from ErrorReporter.
 * removeItem must run first, because it builds the kit from a parsed configuration. Until then,
 * every call routed through withPaymentKit fails with UninitializedError. Most operations launch
 * an activity under a request code and store the caller's result in pendingResult.
 * onActivityResult then sends the returned code to a handler that builds a status result and
 * answers that stored result at most once. Flows collected in the session scope push preselected
 * methods to the event stream handler and record the chosen bank id for later payment results.
 */
package ru.yandex.yx_payment.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import com.yandex.payment.sdk.a
import com.yandex.payment.sdk.core.data.BoundCard
import com.yandex.payment.sdk.core.data.OrderInfo
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.PaymentToken
import com.yandex.payment.sdk.ui.payment.PaymentActivity
import com.yandex.payment.sdk.ui.preselect.PreselectActivity

import java.util.concurrent.Executors

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.yandex.yx_payment.domain.error.YxPaymentError
import ru.yandex.yx_payment.model.dto.YxPaymentKitConfiguration
import ru.yandex.yx_payment.model.dto.YxPaymentKitPayment
import ru.yandex.yx_payment.model.result.PaymentMethodsResult
import ru.yandex.yx_payment.model.result.YxBindCardResult
import ru.yandex.yx_payment.model.result.YxPaymentKitResult
import ru.yandex.yx_payment.model.result.YxPaymentResult
import ru.yandex.yx_payment.model.result.YxSelectMethodResult
import ru.yandex.yx_payment.model.result.YxStatusResult
import ru.yandex.yx_payment.utils.toSuspendingFlow

import unnamed.DefaultSessionSource
import unnamed.PaymentKitFactory
import unnamed.PaymentKitResultParser
import unnamed.PaymentMethodConverter
import unnamed.PaymentMethodEventStreamHandler
import unnamed.PaymentOptionConverter
import unnamed.SessionSource
import unnamed.YxPaymentKitMapper
import unnamed.a3b
import io.flutter.plugin.common.MethodChannel as fr9
import unnamed.fyc
import unnamed.ujb
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding as z7

/**
 * The session source supplies the scope for the flow collectors; the factory and mapper default to
 * their Default instances.
 */
public class YxPaymentKitManagerImpl(
    private val context: Context,
    private val paymentMethodEventStreamHandler: PaymentMethodEventStreamHandler,
    private val coroutineScope: SessionSource = DefaultSessionSource(),
    private val paymentKitFactory: PaymentKitFactory = PaymentKitFactory.Default,
    private val yxPaymentKitMapper: YxPaymentKitMapper = YxPaymentKitMapper.Default,
) : ujb {
    private val errorReporter = ErrorReporter()
    /**
     * This holds the last bank id emitted by the collector in observeSbpBankSelected and is copied
     * into every request 1001 payment result. It stays null until a bank is emitted and is only
     * ever overwritten, never cleared.
     */
    private var sbpBankId: String? = null
    /**
     * This is set only by a successful removeItem; while it is null, withPaymentKit answers
     * UninitializedError.
     */
    private var paymentKit: a? = null
    private var paymentKitConfiguration: YxPaymentKitConfiguration? = null
    /**
     * This is true from a successful launch until onActivityResult or release. While it is true,
     * further launches are refused rather than overwriting pendingResult.
     */
    private var activityStarted = false
    /**
     * This is the collector started for request 1004. It is cancelled before a replacement starts
     * and when the 1004 result arrives, so at most one stays live.
     */
    private var preselectJob: Job? = null
    private var sbpBankJob: Job? = null
    private var activityProvider: z7? = null
    /**
     * This holds the caller's result for the activity in flight. It is cleared once answered, so a
     * repeated activity result finds nothing to answer.
     */
    private var pendingResult: fr9.Result? = null
    /**
     * A single worker thread means method-list fetches run one at a time and off the calling
     * thread.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Returns true only for the five request codes owned here, so the host can pass other codes
     * on. activityStarted is cleared only for those codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode in 1001..1005) activityStarted = false
        when (requestCode) {
            1001 -> handlePaymentResult(resultCode, data)
            1003 -> handleBindCardResult(data)
            1002 -> handleSbpBindResult(resultCode, data)
            1004 -> handlePaymentKitResult(resultCode, data)
            1005 -> handleSelectMethodResult(data)
            else -> {
                // For a foreign code, the stored result is kept and false reports that the code
                // was not handled.
                return false
            }
        }
        return true
    }

    /**
     * Used so that replies computed on the executor thread reach the result object on the main
     * looper.
     */
    private fun postToMainThread(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    /**
     * The status is chosen in order. RESULT_OK wins even when an ERROR extra exists; otherwise an
     * ERROR extra gives Failure. For example, RESULT_CANCELED with no extras gives Cancel.
     */
    private fun handlePaymentResult(resultCode: Int, intent: Intent?) {
        val error = intent?.getParcelableExtra<PaymentKitError>("ERROR")
        val status = when {
            resultCode == Activity.RESULT_OK -> YxStatusResult.Success
            error != null -> YxStatusResult.Failure
            else -> YxStatusResult.Cancel
        }
        val result =
            YxPaymentResult(operationStatus = status, error = error, bankId = sbpBankId)
        sendResult(yxPaymentKitMapper.toMap(result))
    }

    private fun handlePaymentKitResult(resultCode: Int, intent: Intent?) {
        // The preselect stream is stopped before answering, so no method events follow the final
        // result.
        preselectJob?.cancel()
        val error = intent?.getParcelableExtra<PaymentKitError>("ERROR")
        val status = when {
            resultCode == Activity.RESULT_OK -> YxStatusResult.Success
            error != null -> YxStatusResult.Failure
            else -> YxStatusResult.Cancel
        }
        val result = YxPaymentKitResult(operationStatus = status, error = error)
        sendResult(yxPaymentKitMapper.toMap(result))
    }

    private fun handleSelectMethodResult(intent: Intent?) {
        // The parser supplies status, error and data. The data is converted only when it is a
        // non-null PaymentMethod, so an empty selection yields a null paymentMethod.
        val selectViewModelResult = PaymentKitResultParser.parse((intent))
        sendResult(
            yxPaymentKitMapper.toMap(
                YxSelectMethodResult(
                    operationStatus = selectViewModelResult.status,
                    error = selectViewModelResult.error,
                    paymentMethod = (selectViewModelResult.data as PaymentMethod?)?.let { paymentMethod ->
                        PaymentMethodConverter.toYxPaymentKitPayment(
                            paymentMethod,
                        )
                    },
                ),
            ),
        )
    }

    /**
     * Runs block with the current kit, or answers result with UninitializedError when no kit
     * exists. The outcome of block is not inspected here.
     */
    private fun withPaymentKit(result: fr9.Result, block: (a) -> Unit) {
        paymentKit?.also(block)
            ?: errorReporter.sendError(result, YxPaymentError.UninitializedError)
    }

    /**
     * A null pendingResult means the map is dropped; clearing it afterwards keeps any result from
     * being answered twice.
     */
    private fun sendResult(map: Map<String, Any?>) {
        pendingResult?.success(map)
        pendingResult = null
    }

    /**
     * result is stored only when the launch actually happens. Without an activity it gets
     * NoActivityError. With one already in flight it gets ActivityAlreadyStartedError, and the
     * earlier pendingResult is left intact.
     */
    private fun startActivityForResult(
        intent: Intent,
        requestCode: Int,
        result: fr9.Result,
    ) {
        val activity = activityProvider?.getActivity()
        if (activity == null) {
            errorReporter.sendError(result, YxPaymentError.NoActivityError)
        } else {
            if (!activityStarted) {
                pendingResult = result
                activityStarted = true
                // The flag and stored result are set before launching, so the reply arrives via
                // onActivityResult with this requestCode.
                try {
                    activity.startActivityForResult(intent, requestCode)
                } catch (e: Throwable) {
                    pendingResult = null
                    activityStarted = false
                    throw e
                }
            } else {
                errorReporter.sendError(
                    result,
                    YxPaymentError.ActivityAlreadyStartedError,
                )
            }
        }
    }

    private fun paymentMethodFlow() =
        a3b.b.c().toSuspendingFlow()

    /**
     * Each emitted method is converted and sent as a Success select event, separately from any
     * pending call result.
     */
    private fun observePreselectPaymentMethod() {
        preselectJob?.cancel()
        preselectJob = paymentMethodFlow().onEach { paymentMethod ->
            paymentMethodEventStreamHandler.sendEvent(
                yxPaymentKitMapper.toMap(
                    YxSelectMethodResult(
                        operationStatus = YxStatusResult.Success,
                        paymentMethod = paymentMethod.let { PaymentMethodConverter.toYxPaymentKitPayment(it) },
                    ),
                ),
            )
        }.launchIn(coroutineScope.session)
    }

    /**
     * A new collector is started on each successful configuration; every emitted bank id
     * overwrites sbpBankId.
     */
    private fun observeSbpBankSelected() {
        sbpBankJob?.cancel()
        sbpBankJob = a3b.b.f()
            .toSuspendingFlow()
            .onEach { bankId -> sbpBankId = bankId }
            .launchIn(coroutineScope.session)
    }

    /**
     * Uses the same status rules as handlePaymentResult but carries no bank id.
     */
    private fun handleSbpBindResult(resultCode: Int, intent: Intent?) {
        val error = intent?.getParcelableExtra<PaymentKitError>("ERROR")
        val status = when {
            resultCode == Activity.RESULT_OK -> YxStatusResult.Success
            error != null -> YxStatusResult.Failure
            else -> YxStatusResult.Cancel
        }
        val result = YxPaymentKitResult(operationStatus = status, error = error)
        sendResult(yxPaymentKitMapper.toMap(result))
    }

    /**
     * Status and error come from the parser; data, when present, is cast to BoundCard before being
     * mapped.
     */
    private fun handleBindCardResult(intent: Intent?) {
        val result = PaymentKitResultParser.parse(intent).let { resultData ->
            YxBindCardResult(
                boundCard = (resultData.data as BoundCard?)?.a(),
                operationStatus = resultData.status,
                error = resultData.error,
            )
        }
        sendResult(yxPaymentKitMapper.toMap(result))
    }

    override fun clear() {
        paymentKit?.a()
    }

    /**
     * The previous provider receives f(this) before it is replaced, and the new one receives
     * a(this); passing null only calls the old provider.
     */
    override fun onListEvent(activityProvider: z7?) {
        this.activityProvider?.removeActivityResultListener(this)
        this.activityProvider = activityProvider
        activityProvider?.addActivityResultListener(this)
    }

    /**
     * Launches the kit's intent under request code 1003, so the reply is read by
     * handleBindCardResult.
     */
    override fun onItemsReset(result: fr9.Result) {
        withPaymentKit(result) { paymentKit ->
            startActivityForResult(
                intent = a.a.a(paymentKit, null, 1, null),
                requestCode = 1003,
                result = result,
            )
        }
    }

    /**
     * Parses the select-and-pay arguments and launches PreselectActivity under request code 1004.
     * Arguments that fail to parse answer InvalidArgumentsError and launch nothing.
     */
    override fun updateItem(arguments: Any, result: fr9.Result) {
        withPaymentKit(result) { paymentSdk ->
            val argumentsResult = yxPaymentKitMapper.parseSelectAndPay(arguments)
            argumentsResult.onSuccess { selectAndPay ->
                startActivityForResult(
                    intent = paymentSdk.h(selectAndPay.paymentInfo, PreselectActivity::class.java),
                    requestCode = 1004,
                    result = result,
                )
                // The stream keeps running until the 1004 result arrives or the next updateItem
                // call cancels it.
                observePreselectPaymentMethod()
            }.onFailure {
                errorReporter.sendError(result, YxPaymentError.InvalidArgumentsError)
            }
        }
    }

    /**
     * This uses startActivity with no request code, so result is answered with null straight after
     * launching rather than when the screen closes. activityStarted is not touched.
     */
    override fun insertItem(arguments: Any, result: fr9.Result) {
        withPaymentKit(result) { paymentSdk ->
            val argumentsResult = yxPaymentKitMapper.parseContinuePayment(arguments)
            argumentsResult.onSuccess { continuePayment ->
                activityProvider?.getActivity()?.let { activity ->
                    activity.startActivity(
                        paymentSdk.e(
                            PaymentToken(continuePayment.paymentToken),
                            OrderInfo(continuePayment.orderId, null),
                            PreselectActivity::class.java,
                        ),
                    )
                    result.success(null)
                } ?: errorReporter.sendError(result, YxPaymentError.NoActivityError)
            }.onFailure {
                errorReporter.sendError(result, YxPaymentError.InvalidArgumentsError)
            }
        }
    }

    /**
     * Acts as initialisation: it parses a configuration and builds the kit. A parse failure gives
     * ParseArgumentsError and a factory exception gives EmptyArgumentsError. On success, the new
     * kit and configuration replace any earlier ones.
     */
    override fun removeItem(arguments: Any, result: fr9.Result) {
        val argumentsResult = yxPaymentKitMapper.parseConfiguration(arguments)
        argumentsResult.onSuccess { configuration ->
            runCatching {
                paymentKitFactory.create(context, configuration)
            }.onSuccess { newPaymentKit ->
                observeSbpBankSelected()
                paymentKit = newPaymentKit
                paymentKitConfiguration = configuration
                result.success(null)
            }.onFailure {
                errorReporter.sendError(result, YxPaymentError.EmptyArgumentsError)
            }
        }.onFailure {
            errorReporter.sendError(result, YxPaymentError.ParseArgumentsError)
        }
    }

    /**
     * A null paymentOption passes a null method into the PaymentActivity intent, which is launched
     * under request code 1001. Exceptions from conversion, intent building or launching give
     * InvalidArgumentsError.
     */
    override fun moveItem(arguments: Any, result: fr9.Result) {
        withPaymentKit(result) { paymentSdk ->
            val argumentsResult = yxPaymentKitMapper.parseArguments(arguments)
            argumentsResult.onSuccess { yxPaymentKitArguments ->
                runCatching {
                    val paymentMethod = yxPaymentKitArguments.paymentOption
                        ?.let { paymentOption ->
                            PaymentOptionConverter.toPaymentMethod(paymentOption)
                        }
                    startActivityForResult(
                        paymentSdk.f(
                            PaymentToken(yxPaymentKitArguments.paymentToken),
                            paymentMethod,
                            PaymentActivity::class.java,
                        ),
                        1001,
                        result,
                    )
                }.onFailure {
                    errorReporter.sendError(result, YxPaymentError.InvalidArgumentsError)
                }
            }.onFailure {
                errorReporter.sendError(result, YxPaymentError.ParseArgumentsError)
            }
        }
    }

    /**
     * The reply carries either the converted method list or the error, with the other left null.
     */
    override fun onItemSelected(channelResult: fr9.Result) {
        withPaymentKit(channelResult) { paymentKit ->
            var paymentMethods: List<YxPaymentKitPayment>? = null
            var error: PaymentKitError? = null
            // Methods are fetched off the main thread; the reply is sent on the main thread.
            executor.submit(
                Runnable {
                    // paymentKit.b() is called on the worker thread, not the caller's.
                    val methodsResult = paymentKit.b()
                    postToMainThread {
                        when (methodsResult) {
                            is fyc.a -> {
                                error = methodsResult.a()
                            }

                            is fyc.b -> {
                                paymentMethods = methodsResult.a()
                                    .map { PaymentMethodConverter.toYxPaymentKitPayment(it) }
                            }
                        }
                        // For example, if the fyc.b branch holds two methods, the map carries two
                        // converted entries and a null error. The fyc.a branch gives a null list
                        // and that error.
                        val paymentMethodsResult = PaymentMethodsResult(paymentMethods, error)
                        channelResult.success(yxPaymentKitMapper.toMap(paymentMethodsResult))
                    }
                },
            )
        }
    }

    override fun notifyItemChanged(arguments: Any, result: fr9.Result) {
        withPaymentKit(result) { paymentSdk ->
            val argumentsResult = (arguments as? String).orEmpty()
            startActivityForResult(
                intent = paymentSdk.c(
                    argumentsResult,
                ),
                requestCode = 1002,
                result = result,
            )
        }
    }

    /**
     * Clears launch state without answering any pending result, and detaches the provider. After
     * executor.shutdown(), the executor accepts no new submissions.
     */
    override fun release() {
        coroutineScope.start()
        pendingResult = null
        activityStarted = false
        onListEvent(null)
        executor.shutdown()
    }

    /**
     * Launches PreselectActivity under request code 1005; handleSelectMethodResult answers with
     * the chosen method.
     */
    override fun onError(result: fr9.Result) {
        withPaymentKit(result) { paymentSdk ->
            startActivityForResult(
                intent = a.a.b(paymentSdk, PreselectActivity::class.java, null, 2, null),
                requestCode = 1005,
                result = result,
            )
        }
    }

    private class ErrorReporter {
        /**
         * Each error is sent with its code and message and with null details.
         */
        fun sendError(result: fr9.Result, kitError: YxPaymentError) {
            result.error(
                kitError.code,
                kitError.message,
                null,
            )
        }
    }
}
