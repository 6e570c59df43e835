/*
 * Checks CertValidator.validate, which takes a date-check flag and then the system, cartridge and
 * root certificates as PEM text loaded by name. A chain is accepted only when the cartridge leads
 * through the system CA to the root. A foreign root, the root in the system's place, or cartridge
 * and system swapped all give false. An expired cartridge fails only when dates are checked, and
 * text that is no certificate throws rather than returning false.
 */
package unnamed

import devices.boxbot.LockerInRange.pem
import java.security.cert.CertificateException
import org.junit.Assert.assertEquals
import org.junit.Test

class CertValidatorTest {
    /**
     * The defaults name fixtures that form a good chain, so each case overrides just the role it
     * breaks.
     */
    private fun valid(check: Boolean, cartridge: String = "cartridge", system: String = "system", root: String = "root") =
        CertValidator.validate(check, pem(system), pem(cartridge), pem(root))

    @Test
    fun acceptsOnlyACartridgeChainedThroughTheSystemCaToTheRoot() {
        assertEquals(true, valid(true))
        assertEquals(false, valid(true, root = "stranger"))
        assertEquals(false, valid(true, system = "root"))
        assertEquals(false, valid(true, cartridge = "system", system = "cartridge"))
    }

    @Test
    fun checksTheValidityDatesOnlyWhenAsked() {
        assertEquals(false, valid(true, cartridge = "expired"))
        assertEquals(true, valid(false, cartridge = "expired"))
    }

    @Test(expected = CertificateException::class)
    fun throwsOnTextThatIsNoCertificate() {
        CertValidator.validate(true, pem("system"), "not a certificate", pem("root"))
    }
}
