/*
 * The courier session's cryptography. The locker's own protocol is not in the code; this is the
 * project's, and the locker stand-in speaks it:
 * - initSession keeps the 16-byte session (AES) and MAC (HMAC-SHA256) keys and returns both for the
 *   locker, encrypted under RSA-OAEP (SHA-256) with the public key of its cartridge certificate.
 * - Each later message is an envelope: 16-byte IV, AES/CBC/PKCS5 ciphertext under the session key,
 *   then HMAC-SHA256 under the MAC key over IV and ciphertext.
 * - The locker's envelopes hold a result byte and then the payload.
 * - A token holds the operation challenge, lockerId, cellId, shipment item id, stage id and package
 *   number (big-endian), then the sign.
 */
package unnamed

import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec
import ru.torteza.boxbot.boxboxbluetoot.model.RequestResult

class CryptoHelper {
    private var sessionKey: SecretKeySpec? = null
    private var macKey: SecretKeySpec? = null
    private val random = SecureRandom()

    fun initSession(sessionKey: ByteArray, macKey: ByteArray, pem: String): ByteArray {
        this.sessionKey = SecretKeySpec(sessionKey, "AES")
        this.macKey = SecretKeySpec(macKey, MAC)
        val cartridge = CertificateFactory.getInstance("X.509").generateCertificate(pem.byteInputStream())
        val rsa = Cipher.getInstance("RSA/ECB/OAEPPadding")
        rsa.init(Cipher.ENCRYPT_MODE, cartridge.publicKey, OAEP)
        return rsa.doFinal(sessionKey + macKey)
    }

    /**
     * Opens a locker envelope: the locker's result byte becomes the code and the rest the data. A
     * failed request keeps its code; no session gives NO_SESSION and a broken envelope BAD_MESSAGE.
     */
    fun decrypt(result: RequestResult<ByteArray>): RequestResult<ByteArray> {
        if (result.code != 0) return RequestResult(result.code, null)
        val key = sessionKey ?: return RequestResult(NO_SESSION, null)
        val data = result.data
        if (data == null || data.size < IV_SIZE + 16 + MAC_SIZE) return RequestResult(BAD_MESSAGE, null)
        val body = data.copyOfRange(0, data.size - MAC_SIZE)
        if (!MessageDigest.isEqual(mac(body), data.copyOfRange(body.size, data.size))) return RequestResult(BAD_MESSAGE, null)
        val plain = try {
            aes(Cipher.DECRYPT_MODE, key, body.copyOf(IV_SIZE)).doFinal(body, IV_SIZE, body.size - IV_SIZE)
        } catch (e: GeneralSecurityException) {
            return RequestResult(BAD_MESSAGE, null)
        }
        if (plain.isEmpty()) return RequestResult(BAD_MESSAGE, null)
        return RequestResult(plain[0].toInt(), plain.copyOfRange(1, plain.size))
    }

    fun encryptToken(challenge: ByteArray, sign: ByteArray, lockerId: Int, cellId: Int,
                     shipmentItemId: Long, stageId: Long, packageNumber: Short): ByteArray {
        val key = checkNotNull(sessionKey) { "no session" }
        val token = ByteBuffer.allocate(challenge.size + 26 + sign.size).put(challenge)
            .putInt(lockerId).putInt(cellId).putLong(shipmentItemId).putLong(stageId)
            .putShort(packageNumber).put(sign).array()
        val iv = ByteArray(IV_SIZE).also { random.nextBytes(it) }
        val body = iv + aes(Cipher.ENCRYPT_MODE, key, iv).doFinal(token)
        return body + mac(body)
    }

    private fun aes(mode: Int, key: SecretKeySpec, iv: ByteArray) =
        Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, key, IvParameterSpec(iv)) }

    private fun mac(data: ByteArray): ByteArray =
        Mac.getInstance(MAC).apply { init(checkNotNull(macKey) { "no session" }) }.doFinal(data)

    companion object {
        /** Codes of decrypt's own failures, beside the locker's result codes (0 success). */
        const val NO_SESSION = 20
        const val BAD_MESSAGE = 21
        private const val MAC = "HmacSHA256"
        private const val IV_SIZE = 16
        private const val MAC_SIZE = 32
        private val OAEP = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT)
    }
}
