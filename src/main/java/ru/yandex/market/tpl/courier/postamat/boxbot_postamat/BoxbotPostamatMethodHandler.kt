/*
 * Passes platform-channel method calls to a Bluetooth locker client, turning each method name into
 * a client request and replying through MethodChannel.Result. Scanning stores its outcome in
 * postamatInfo, which getPostamatInfo returns later, so startScan must run first. setConfig
 * replaces the client with one built from new settings, and later calls use that new instance.
 * Logging is opt-in: enableApiLogger attaches a fresh ApiLogger to the client, and getLogBuffer
 * drains it. Asynchronous requests reply from their callbacks, while bad arguments are thrown
 * rather than reported through result.error.
 */
package ru.yandex.market.tpl.courier.postamat.boxbot_postamat

import android.content.Context
import android.content.Intent
import java.io.IOException
import java.security.cert.CertificateException
import ru.torteza.boxbot.boxboxbluetoot.client.LockerFactory
import ru.torteza.boxbot.boxboxbluetoot.client.impl.ClientType
import ru.torteza.boxbot.boxboxbluetoot.exception.PkiException
import ru.torteza.boxbot.boxboxbluetoot.model.BBShipmentCell
import unnamed.ApiLogger
import unnamed.BoxLockerApi
import unnamed.BbConfig
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class BoxbotPostamatMethodHandler(
    private val appContext: Context
): MethodChannel.MethodCallHandler {
    /**
     * Latest scan outcome; it stays null until the first requestLockerInfo callback runs, and
     * setConfig keeps it.
     */
    private var postamatInfo: HashMap<String, Any?>? = null

    /**
     * Starts with default BbConfig settings; setConfig swaps in a new instance.
     */
    private var client: BoxLockerApi = LockerFactory.Companion.create(
        appContext,
        LockerFactory.Type.BLUETOOTH,
        ClientType.COURIER,
        BbConfig()
    )

    /**
     * This first instance is never registered with the client by this class, so it collects
     * nothing until enableApiLogger replaces it.
     */
    private var apiLogger: ApiLogger = ApiLogger()

    /**
     * Exceptions from any branch propagate out of onMethodCall instead of going through
     * result.error.
     */
    @Throws(IOException::class, CertificateException::class, PkiException::class)
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when(call.method) {
            "startScan" -> {
                // The callback only records the result for getPostamatInfo; it never replies to
                // this call.
                client.requestLockerInfo { state, requestResult ->
                    val requestResultMap = HashMap<String, Any?>().apply {
                        put("connectState", requestResult.data?.connectState)
                        put("postamatId", requestResult.data?.postamatId)
                        put("postamatName", requestResult.data?.postamatName)
                        put("clientToken", requestResult.data?.clientToken)
                    }
                    // Each callback replaces the whole map, so getPostamatInfo always sees the
                    // most recent report.
                    postamatInfo = HashMap<String, Any?>().apply {
                        put("state", state)
                        put("code", requestResult.code)
                        put("data", requestResultMap)
                    }
                    // The broadcast is limited to this app's own package via setPackage.
                    if (requestResult.data?.connectState == 1) {
                        Intent().apply {
                            action = "BBBLEStateChangedNotification"
                            setPackage(appContext.packageName)
                            putExtra("BBBLEState", 9)
                            appContext.sendBroadcast(this)
                        }
                    }
                }
                // Replies right away, before the scan callback has run, so true only means the
                // request was issued.
                result.success(true)
            }
            "getCourierChallenge" -> {
                result.success(client.getRawData())
            }
            "getPostamatInfo" -> {
                // Before any scan result exists, the same text is sent as code, message and
                // details.
                if(postamatInfo != null)
                    result.success(postamatInfo!!)
                else
                    result.error(
                        "postamatInfo is null",
                        "postamatInfo is null",
                        "postamatInfo is null"
                    )
            }
            "enableApiLogger" -> {
                // A new logger drops any messages buffered in the old one.
                apiLogger = ApiLogger()
                client.setListener(apiLogger)
                result.success(true)
            }
            "getLogBuffer" -> {
                // A missing "length" fails the non-null assertion; zero or a negative value yields
                // an empty list.
                var remaining = call.argument<Number>("length")!!.toInt()
                // Takes logged messages until the logger runs dry or `length` messages are collected
                val logBuffer = generateSequence {
                    val message = apiLogger.poll()
                    // poll runs before the limit check. With length 2 and 5 queued messages, m1
                    // and m2 are kept and m3 is polled then dropped when remaining reaches 0,
                    // which ends the sequence.
                    if (message != null && remaining-- > 0) message else null
                }
                    .toList()
                result.success(logBuffer)
                // Clearing after the reply discards whatever was left beyond the limit, m4 and m5
                // in that example.
                apiLogger.clear()
            }
            "reset" -> {
                // The reply is sent only when connect calls back, so the caller waits until then.
                client.connect { state, requestResult ->
                    val requestResultMap = HashMap<String, Any?>().apply {
                        put("state", state)
                        put("code", requestResult.code)
                    }
                    result.success(requestResultMap)
                }
            }
            "startSession" -> {
                val pem = call.argument<String>("pem")
                val systemCert = call.argument<String>("systemCert")
                val rootCert = call.argument<String>("rootCert")
                val checkCertValid = call.argument<Boolean>("checkCertValid")
                // Any missing argument throws here, before registerDevice is called.
                if (pem == null || systemCert == null || rootCert == null || checkCertValid == null) {
                    throw IllegalArgumentException("pem or systemCrt or rootCert or checkCertValid arguments must not be null")
                }
                // Replies with the registration state and code once the client calls back.
                client.registerDevice(pem, systemCert, rootCert, checkCertValid) { state, requestResult ->
                    val requestResultMap = HashMap<String, Any?>().apply {
                        put("state", state)
                        put("code", requestResult.code)
                    }
                    result.success(requestResultMap)
                }
            }
            "setConfig" -> {
                val scanMode = call.argument<Int>("scanMode")
                val callbackType = call.argument<Int>("callbackType")
                val matchMode = call.argument<Int>("matchMode")
                val numOfMatches = call.argument<Int>("numOfMatches")
                // The delay argument may arrive as Int or Long and is widened to Long, so 500 as
                // Int becomes 500L; null or any other type throws.
                val reportDelayMs =
                    when (val x = call.argument<Any>("reportDelayMs")) {
                        is Long -> x
                        is Int -> x.toLong()
                        else -> throw IllegalArgumentException("reportDelayMs invalid type")
                    }
                val scanPeriodMs =
                    when (val x = call.argument<Any>("scanPeriodMs")) {
                        is Long -> x
                        is Int -> x.toLong()
                        else -> throw IllegalArgumentException("scanPeriodMs invalid type")
                    }
                val serviceDiscoveryDelayMs =
                    when (val x = call.argument<Any>("serviceDiscoveryDelayMs")) {
                        is Long -> x
                        is Int -> x.toLong()
                        else -> throw IllegalArgumentException("serviceDiscoveryDelayMs invalid type")
                    }
                val retryAfterGattErrorDelayMs =
                    when (val x = call.argument<Any>("retryAfterGattErrorDelayMs")) {
                        is Long -> x
                        is Int -> x.toLong()
                        else -> throw IllegalArgumentException("retryAfterGattErrorDelayMs invalid type")
                    }
                val gattCloseDelayMs =
                    when (val x = call.argument<Any>("gattCloseDelayMs")) {
                        is Long -> x
                        is Int -> x.toLong()
                        else -> throw IllegalArgumentException("gattCloseDelayMs invalid type")
                    }
                // All arguments are read and checked before the client is replaced, so a missing
                // or mistyped value throws and leaves the current client in place.
                val clearPendingActions = call.argument<Boolean>("clearPendingActions")

                val config = BbConfig(
                    scanMode!!,
                    callbackType!!,
                    matchMode!!,
                    numOfMatches!!,
                    reportDelayMs,
                    scanPeriodMs,
                    serviceDiscoveryDelayMs,
                    retryAfterGattErrorDelayMs,
                    gattCloseDelayMs,
                    clearPendingActions!!,
                )
                // The handler does not hand apiLogger to this new client, so enableApiLogger must
                // be called again for its logs to be collected.
                client = LockerFactory.Companion.create(
                    appContext,
                    LockerFactory.Type.BLUETOOTH,
                    ClientType.COURIER,
                    config
                )
                result.success(true)
            }
            "openCell" -> {
                val cell = BBShipmentCell(
                    when (call.argument<Int>("shipmentType")) {
                        0 -> BBShipmentCell.Companion.Type.DELIVERY
                        1 -> BBShipmentCell.Companion.Type.EXTRACT
                        else -> throw IllegalArgumentException("shipmentType value is invalid")
                    },
                    when (val x = call.argument<Any>("idStage")) {
                        is Long -> x
                        is Int -> x.toLong()
                        else -> throw IllegalArgumentException("idStage type is invalid")
                    },
                    when (val x = call.argument<Any>("idShipment")) {
                        is Long -> x
                        is Int -> x.toLong()
                        else -> throw IllegalArgumentException("idShipment type is invalid")
                    },
                    call.argument("lockerId") ?: throw IllegalArgumentException("lockerId or cellId or sign arguments must not be null"),
                    call.argument("cellId") ?: throw IllegalArgumentException("lockerId or cellId or sign arguments must not be null"),
                    call.argument("sign") ?: throw IllegalArgumentException("lockerId or cellId or sign arguments must not be null")
                )
                // The reply carries the state and code from the client's callback and is sent only
                // when that callback runs.
                client.sendShipmentCell(cell) { state, requestResult ->
                    val requestResultMap = HashMap<String, Any?>().apply {
                        put("state", state)
                        put("code", requestResult.code)
                    }
                    result.success(requestResultMap)
                }
            }
            else -> result.notImplemented()
        }
    }
}
