/*
 * Stands in for a BoxBot parcel locker, the BLE peripheral that the locker client talks to. It
 * answers reads and writes of the BtConstant characteristics with the same steps as the client's
 * CryptoHelper protocol and holds the private key of its cartridge certificate:
 * - write INIT (52 bytes): flag 0 opens a new session (id and key); flag 1 resumes a known one.
 * - read INIT: result byte, the locker id (8 bytes) and a new 8-byte courier challenge.
 * - write SESSION_KEY: the session and MAC keys sealed to the cartridge key.
 * - read GET_OPERATION_CHALLENGE: a new 16-byte challenge in an envelope.
 * - write a LOAD/RETURN token, then read the same characteristic: the result in an envelope.
 *   0 opened, 1 wrong or used challenge, 2 package number not newer, 3 broken token, 4 no such
 *   cell, 5 nothing to confirm.
 * - read CLOSE: ends the session. A refused write answers GATT_FAILURE.
 */
package devices.boxbot

import android.bluetooth.BluetoothGatt
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

class BoxbotLocker(
    val id: Long,
    val name: String,
    private val cartridgeKey: PrivateKey,
    /** lockerId to its cell ids. */
    private val cells: Map<Int, Set<Int>>
) {
    private class Session(val initKey: ByteArray) {
        var sessionKey: ByteArray? = null
        var macKey: ByteArray? = null
        var lastPackage = 0
    }

    private val sessions = HashMap<String, Session>()
    private var current: Session? = null
    private var operationChallenge: ByteArray? = null
    private val results = HashMap<UUID, Int>()
    private val random = SecureRandom()

    /** What the locker did, in order: "opened delivery locker 1 cell 5 ...". */
    val journal = mutableListOf<String>()

    fun onWrite(uuid: UUID, value: ByteArray): Int = when (uuid) {
        INIT -> init(value)
        SESSION_KEY -> sessionKeys(value)
        LOAD, RETURN -> current?.takeIf { it.macKey != null }?.let {
            results[uuid] = operate(it, value, if (uuid == LOAD) "delivery" else "extract")
            BluetoothGatt.GATT_SUCCESS
        } ?: BluetoothGatt.GATT_FAILURE
        else -> BluetoothGatt.GATT_FAILURE
    }

    fun onRead(uuid: UUID): ByteArray = when (uuid) {
        INIT -> byteArrayOf(0) + ByteBuffer.allocate(8).putLong(id).array() + fresh(8)
        NAME -> byteArrayOf(0) + name.toByteArray(Charsets.UTF_8)
        CLOSE -> {
            sessions.values.remove(current)
            current = null
            byteArrayOf(0)
        }
        CHALLENGE -> current?.takeIf { it.macKey != null }?.let {
            seal(it, byteArrayOf(0) + fresh(16).also { challenge -> operationChallenge = challenge })
        } ?: ByteArray(0)
        LOAD, RETURN -> current?.takeIf { it.macKey != null }?.let {
            seal(it, byteArrayOf((results.remove(uuid) ?: 5).toByte()))
        } ?: ByteArray(0)
        else -> byteArrayOf(1)
    }

    private fun init(value: ByteArray): Int {
        if (value.size != 52 || value[1] !in 1..2) return BluetoothGatt.GATT_FAILURE
        val key = value.copyOfRange(4, 20)
        val sessionId = String(value, 20, 32, Charsets.UTF_8)
        current = if (value[0].toInt() == 1) {
            sessions[sessionId]?.takeIf { it.initKey.contentEquals(key) } ?: return BluetoothGatt.GATT_FAILURE
        } else {
            Session(key).also { sessions[sessionId] = it }
        }
        journal += "session ${if (value[0].toInt() == 1) "resumed" else "opened"} $sessionId"
        return BluetoothGatt.GATT_SUCCESS
    }

    private fun sessionKeys(value: ByteArray): Int {
        val session = current ?: return BluetoothGatt.GATT_FAILURE
        val keys = try {
            Cipher.getInstance("RSA/ECB/OAEPPadding").apply { init(Cipher.DECRYPT_MODE, cartridgeKey, OAEP) }.doFinal(value)
        } catch (e: Exception) {
            return BluetoothGatt.GATT_FAILURE
        }
        if (keys.size != 32) return BluetoothGatt.GATT_FAILURE
        session.sessionKey = keys.copyOf(16)
        session.macKey = keys.copyOfRange(16, 32)
        session.lastPackage = 0
        journal += "keys set"
        return BluetoothGatt.GATT_SUCCESS
    }

    private fun operate(session: Session, token: ByteArray, what: String): Int {
        val plain = open(session, token) ?: return 3
        if (plain.size < 42) return 3
        val challenge = operationChallenge
        if (challenge == null || !challenge.contentEquals(plain.copyOf(16))) return 1
        operationChallenge = null
        val fields = ByteBuffer.wrap(plain, 16, 26)
        val lockerId = fields.int
        val cellId = fields.int
        val shipment = fields.long
        val stage = fields.long
        val packageNumber = fields.short.toInt()
        if (packageNumber <= session.lastPackage) return 2
        session.lastPackage = packageNumber
        if (cells[lockerId]?.contains(cellId) != true) return 4
        journal += "opened $what locker $lockerId cell $cellId shipment $shipment stage $stage package $packageNumber sign ${plain.size - 42} bytes"
        return 0
    }

    private fun seal(session: Session, plain: ByteArray): ByteArray {
        val iv = fresh(16)
        val body = iv + aes(Cipher.ENCRYPT_MODE, session.sessionKey!!, iv).doFinal(plain)
        return body + mac(session.macKey!!, body)
    }

    private fun open(session: Session, data: ByteArray): ByteArray? {
        if (data.size < 64) return null
        val body = data.copyOf(data.size - 32)
        if (!MessageDigest.isEqual(mac(session.macKey!!, body), data.copyOfRange(body.size, data.size))) return null
        return try {
            aes(Cipher.DECRYPT_MODE, session.sessionKey!!, body.copyOf(16)).doFinal(body, 16, body.size - 16)
        } catch (e: Exception) {
            null
        }
    }

    private fun aes(mode: Int, key: ByteArray, iv: ByteArray) =
        Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv)) }

    private fun mac(key: ByteArray, data: ByteArray) =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data)

    private fun fresh(size: Int) = ByteArray(size).also { random.nextBytes(it) }

    companion object {
        private fun uuid(suffix: String) = UUID.fromString("c1ce805b-78a9-49db-91d5-3da9ed95$suffix")
        val INFO_SERVICE: UUID = uuid("0100")
        val INIT = uuid("0150")
        val NAME = uuid("0140")
        val CLOSE = uuid("0160")
        val COURIER_SERVICE: UUID = uuid("0300")
        val SESSION_KEY = uuid("0310")
        val CHALLENGE = uuid("0320")
        val LOAD = uuid("0330")
        val RETURN = uuid("0340")
        private val OAEP = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT)
    }
}
