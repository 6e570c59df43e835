/*
 * Implements the locker API on top of a BLE connector and adds certificate checks, session keys,
 * token encryption and reconnect caching. A caller runs startScan first. Once the scan reports
 * state 1, it clears stale session data and reads the locker's id, challenge and name.
 * startSession then validates the certificates and installs the keys, and openCell exchanges an
 * encrypted token to deliver or extract a shipment. Session keys, the package counter and the last
 * connect time sit in the shared SessionStorage, so a reconnect within 20 minutes reuses the
 * stored keys. All results reach the caller through callbacks.
 */
package ru.torteza.boxbot.boxboxbluetoot.client.impl.bt

import android.content.Context
import ru.torteza.boxbot.boxboxbluetoot.client.impl.ClientType
import ru.torteza.boxbot.boxboxbluetoot.connector.impl.bt.BleLockerConnector
import ru.torteza.boxbot.boxboxbluetoot.connector.impl.bt.SessionStorage
import ru.torteza.boxbot.boxboxbluetoot.exception.PkiException
import ru.torteza.boxbot.boxboxbluetoot.model.BBLockerInfo
import ru.torteza.boxbot.boxboxbluetoot.model.BBShipmentCell
import ru.torteza.boxbot.boxboxbluetoot.model.RequestResult
import unnamed.BbConfig
import unnamed.BoxLockerApi
import unnamed.CertValidator
import unnamed.CryptoHelper
import unnamed.HexDump
import unnamed.Log
import unnamed.LockerConnector
import unnamed.LogListener
import java.io.IOException
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.util.Calendar
import java.util.Random

class LockerClientImpl(private val context: Context, clientType: ClientType, bbConfig: BbConfig) : BoxLockerApi {
    /**
     * SecureRandom is the source of the fresh 16-byte session and MAC keys generated in
     * startSession.
     */
    private val random: Random = SecureRandom()
    private val crypto = CryptoHelper()
    /**
     * The client type chosen for this client is handed only to the connector.
     */
    private val connector: LockerConnector = BleLockerConnector(context, clientType, bbConfig)
    /**
     * Filled only when a scan reply is longer than 8 bytes. Reading it earlier, for example
     * through getRawData, throws UninitializedPropertyAccessException.
     */
    lateinit var challenge: ByteArray

    /**
     * Looked up on every use rather than held in a field.
     */
    private fun obtainStore() = SessionStorage.getInstance(context)

    override fun setListener(listener: LogListener?) {
        Log.setListener(listener)
    }

    override fun connect(callback: (Int, RequestResult<Void>) -> Unit) {
        // The stored session is cleared only when the connector reports code 0, so a failed reset
        // keeps the cached keys and counter.
        connector.reset { callbackId, requestResult ->
            if (requestResult.code == 0) {
                //сброс прошел успешно, сохраненные данные сессии больше не нужны
                obtainStore().clearSession()
                Log.debug("Reconnect data: drop all info")
            }
            callback.invoke(callbackId, RequestResult(requestResult.code, null))
        }
    }

    override fun requestLockerInfo(callback: (Int, RequestResult<BBLockerInfo>) -> Unit) {
        //данные для переподключения считаются актуальными 20 минут
        val now = Calendar.getInstance()
        // Moves the clock back 20 minutes to get the cutoff. For example, a last connect at 10:00
        // checked at 10:25 gives a cutoff of 10:05, which fails the check below and drops the
        // data.
        now.add(Calendar.MINUTE, -20)
        Log.debug("Reconnect data: right now ${now.time}")
        Log.debug("Reconnect data: last connect time ${obtainStore().lastConnectTime}")



        // A connect time exactly at the cutoff is not after it, so it also counts as stale.
        if (!obtainStore().lastConnectTime.after(now.time)) {
            obtainStore().clearSession()
            Log.debug("Reconnect data: last connection is too old, drop data")
        }  else {
            Log.debug("Reconnect data: last connection is actual, try use it")
        }


        connector.setListener(object: BoxLockerApi.ProgressCallback{
            override fun onScanStateChanged(state: Int) {
                // Only state 1 starts the challenge and name reads. Every other state is reported
                // at once with code 0 and no id.
                if (state == 1) {
                    connector.getPostamatId { cb, requestResult, token -> //Обновляем Challenge
                        if (token == null) {
                            // A missing token is reported as state 6 with callback id 0, whatever
                            // the read's own callback id was.
                            callback.invoke(0, RequestResult(
                                0, BBLockerInfo(6)
                            ))
                        } else {
                            //считываем инфо об id и имени
                            val idAndChallenge = requestResult.data
                            // An empty reply still reports the scan state but carries no id or
                            // name.
                            if (idAndChallenge == null || idAndChallenge.isEmpty()) {
                                callback.invoke(cb, RequestResult(
                                    requestResult.code, BBLockerInfo(state)
                                ))
                            } else {
                                // copyOf(8) pads a shorter reply with zeros, so the id is always
                                // read from exactly 8 bytes.
                                val idData = idAndChallenge.copyOf(8)
                                if (idAndChallenge.size > 8) {
                                    // Bytes 8 to 15 hold the challenge, and they replace any
                                    // challenge cached by an earlier scan.
                                    this@LockerClientImpl.challenge = idAndChallenge.copyOfRange(8,16) //Кэшируем полученный от замка challenge.
                                    Log.debug("Challenge>:" + HexDump.format(challenge))
                                }
                                // ByteBuffer reads big-endian. Seven zero bytes followed by 0x01
                                // give id 1.
                                val id = ByteBuffer.wrap(idData).long
                                Log.debug("id = $id")
                                // The name read runs only after the id is parsed. Its own callback
                                // id and code are ignored, and the reply uses the challenge read's
                                // values.
                                connector.readName { _, nameData ->
                                    var name: String?
                                    if (nameData.data == null || nameData.data!!.isEmpty()) {
                                        //ничего страшного, обойдемся без имени
                                        name = null
                                    } else {
                                        name = String(nameData.data!!, Charsets.UTF_8)
                                        Log.debug("Name = $name")
                                    }
                                    callback.invoke(cb,
                                        RequestResult(requestResult.code,
                                            BBLockerInfo(state, id, name, token)
                                        )
                                    )
                                }
                            }
                        }
                    }
                } else {
                    callback.invoke(0, RequestResult(
                        0, BBLockerInfo(state)
                    ))
                }
            }

        })
    }

    /**
     * Returns the challenge cached by the last successful scan.
     */
    override fun getRawData(): ByteArray {
        return challenge
    }

    override fun sendShipmentCell(shipmentCell: BBShipmentCell,
                          callback: (Int, RequestResult<Void>) -> Unit) {
        connector.readOperationChallenge { callbackId, hashAndChallenge ->
            //проверяем ответ
            if (callbackId != 0) {
                // A non-zero callback id is passed through unchanged, with result code 0.
                callback.invoke(callbackId, RequestResult(0, null))
            } else {
                // The locker's challenge reply is decrypted with the crypto state that
                // startSession installed.
                val response = crypto.decrypt(hashAndChallenge)
                Log.debug("Decrypt courier parcel challenge data>:" + HexDump.format(response.data))
                if (response.code != 0) {
                    callback.invoke(callbackId, RequestResult(response.code, null))
                } else {

                    // The token below uses the counter value read here. If storage holds 5, the
                    // token carries 5 and storage becomes 6.
                    val packageNumber = obtainStore().packageNumber
                    Log.debug("Reconnect data: package number #$packageNumber")
                    // The counter is advanced before the token is sent, so a failed send still
                    // uses up a number. toShort wraps past the Short range.
                    obtainStore().packageNumber = (packageNumber + 1).toShort()

                    //шифруем токен
                    val token = crypto.encryptToken(
                        response.data!!,
                        shipmentCell.sign,
                        shipmentCell.lockerId,
                        shipmentCell.cellId,
                        shipmentCell.idShipmentItem,
                        shipmentCell.idStage,
                        packageNumber
                    )

                    // The same token goes to either the delivery or the extract command, depending
                    // on the cell type.
                    Log.debug("Encrypted token>:" + HexDump.format(token))

                    //посылаем токен
                    when(shipmentCell.type) {
                        // The delivery is confirmed only after the send returns callback id 0 and
                        // code 0. The confirmation reply is decrypted, and its code becomes the
                        // final result.
                        BBShipmentCell.Companion.Type.DELIVERY -> connector.writeLoadShipmentToken(token) { delCallbackId, requestResult ->
                            if (delCallbackId==0 && requestResult.code == 0) {
                                //подтверждаем приезд посылки
                                connector.readLoadShipment { confCallbackId, encData ->
                                    callback.invoke(confCallbackId, RequestResult(crypto.decrypt(encData).code, null))
                                }
                            } else {
                                // A failed send skips the confirmation and reports the send's
                                // callback id and code.
                                callback.invoke(delCallbackId, RequestResult(requestResult.code, null))
                            }
                        }
                        // Same two-step flow as delivery: send, then confirm and decrypt. Any
                        // other cell type falls through and never calls the callback.
                        BBShipmentCell.Companion.Type.EXTRACT -> connector.writeReturnShipmentToken(token) { extCallbackId, requestResult ->
                            if (extCallbackId==0 && requestResult.code == 0) {
                                //подтверждаем получение посылки
                                connector.readReturnShipment() { confCallbackId, encData ->
                                    callback.invoke(confCallbackId, RequestResult(crypto.decrypt(encData).code, null))
                                }
                            } else {
                                callback.invoke(extCallbackId, RequestResult(requestResult.code, null))
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Certificate validation runs first. Keys are set up only if it passes.
     */
    @Throws(IOException::class, CertificateException::class, PkiException::class)
    override fun registerDevice(pem: String, systemCert: String, rootCert: String, cartridgeCertIsValid: Boolean, callback: (Int, RequestResult<Void>) -> Unit) {
        //1. Валидация сертификатов
        if (CertValidator.validate(cartridgeCertIsValid, systemCert, pem, rootCert)) {
            //2. Передаем ключи шифрования
            //проверяем, были ли ключи сохранены ранее
            if (obtainStore().sessionKey == null || obtainStore().macKey == null) {
                // Both keys are 16 random bytes.
                val c = ByteArray(16)
                val s = ByteArray(16)
                random.nextBytes(c)
                random.nextBytes(s)
                // The keys are stored only after the locker accepts them, so a failed send leaves
                // no keys for the reuse branch.
                // initSession builds the payload from both keys and the PEM, and the connector
                // sends it to the locker. Only the reply's code is forwarded.
                connector.writeSessionKey(crypto.initSession(c, s, pem)) { rcallback, data ->
                    if (rcallback == 0 && data.code == 0) {
                        obtainStore().sessionKey = c //Кешируем сгенерированный ключ
                        obtainStore().macKey = s
                        Log.debug("Reconnect data: set new crypto data")
                    }
                    callback.invoke(rcallback, RequestResult(data.code, null))
                }
            } else {
                val s = obtainStore().sessionKey!!
                val c = obtainStore().macKey!!
                Log.debug("Reconnect data: use exist crypto data")
                // On reuse, the local crypto state is rebuilt from the stored keys, but nothing is
                // sent to the locker and success is reported at once.
                crypto.initSession(s,c,pem)
                callback.invoke(0, RequestResult(0, null))
            }
        } else {
            // Failed validation is reported as callback id 2 with result code 0.
            callback.invoke(2, RequestResult(0, null))
        }
    }
}
