/*
 * Runs CryptoHelper's session against a test locker from LockerInRange: an INIT write and a
 * SESSION_KEY write built by initSession must both answer 0 before the challenge is read. decrypt
 * then opens the sealed challenge to 16 bytes and reports BAD_MESSAGE once one byte is changed. It
 * reports NO_SESSION for a helper that never began a session, and passes a nonzero result code
 * through.
 */
package unnamed

import devices.boxbot.BoxbotLocker
import devices.boxbot.LockerInRange
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.torteza.boxbot.boxboxbluetoot.model.RequestResult

/** The session protocol against the locker stand-in: keys sealed to the cartridge, envelopes checked. */
class CryptoHelperTest {
    private val locker = LockerInRange.testLocker()
    private val crypto = CryptoHelper()

    private fun session() {
        // A 52-byte init message with byte 1 set and a 32-character text copied in from offset 20.
        val init = ByteArray(52).also { it[1] = 2; "0123456789ABCDEF0123456789ABCDEF".toByteArray().copyInto(it, 20) }
        assertEquals(0, locker.onWrite(BoxbotLocker.INIT, init))
        assertEquals(0, locker.onWrite(BoxbotLocker.SESSION_KEY, crypto.initSession(ByteArray(16) { 1 }, ByteArray(16) { 2 }, LockerInRange.pem("cartridge"))))
    }

    @Test
    fun opensTheLockersChallengeAndRefusesATamperedOne() {
        session()
        val sealed = locker.onRead(BoxbotLocker.CHALLENGE)
        val opened = crypto.decrypt(RequestResult(0, sealed))
        assertEquals(listOf(0, 16), listOf(opened.code, opened.data!!.size))
        // Changing a single byte of the sealed data is enough for decrypt to refuse it.
        sealed[20] = (sealed[20] + 1).toByte()
        assertEquals(CryptoHelper.BAD_MESSAGE, crypto.decrypt(RequestResult(0, sealed)).code)
        assertEquals(CryptoHelper.NO_SESSION, CryptoHelper().decrypt(RequestResult(0, locker.onRead(BoxbotLocker.CHALLENGE))).code)
        // A result code of 1 with no data comes back as code 1.
        assertEquals(1, crypto.decrypt(RequestResult(1, null)).code)
    }
}
