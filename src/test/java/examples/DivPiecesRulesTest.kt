/*
 * Rules of the div, serialization, I/O and network pieces of issue 24: the branches and error
 * paths their code takes.
 */
package examples

import com.yandex.div.evaluable.a
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.*

class DivPiecesRulesTest {
    @Test
    fun trimLeftDropsOnlyLeadingWhitespace() {
        assertEquals("ab \n", TrimLeftFunction.c(EvaluationContext(), a("trimLeft(s)"), listOf(" \t ab \n")))
    }

    @Test
    fun readErrorMessageGivesTheMessageOrSaysItIsEmpty() {
        assertEquals("Bad token", owc(owc.Body("""{"message":"Bad token"}""".toResponseBody())).readErrorMessage())
        assertEquals("Empty message", owc(owc.Body("""{"code":500}""".toResponseBody())).readErrorMessage())
    }

    @Test(expected = IllegalArgumentException::class)
    fun readErrorMessageWithoutBodyFails() {
        owc(null).readErrorMessage()
    }
}
