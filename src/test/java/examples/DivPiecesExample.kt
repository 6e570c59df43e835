/*
 * The example of the div, serialization, I/O and network pieces that issue 24 brought in: calls
 * those that compute something, on input made here, and prints what they return. Run:
 *   mvn -o -q test -Dtest=examples.DivPiecesExample
 */
package examples

import com.yandex.div.evaluable.a
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.*

@RunWith(RobolectricTestRunner::class)
class DivPiecesExample {
    private fun show(label: String, block: () -> Any?) {
        val result = try { block() } catch (e: Exception) { "${e.javaClass.simpleName}: ${e.message}" }
        println("$label -> $result")
    }

    @Test
    fun run() {
        show("trimLeft('  ab '), trimLeft('\\t\\nx')") {
            listOf("  ab ", "\t\nx").map { "'" + TrimLeftFunction.c(EvaluationContext(), a("trimLeft(s)"), listOf(it)) + "'" }
        }

        show("readErrorMessage {\"message\":\"Bad token\"}") { owc(owc.Body("""{"message":"Bad token","code":401}""".toResponseBody())).readErrorMessage() }
        show("readErrorMessage {\"code\":500}") { owc(owc.Body("""{"code":500}""".toResponseBody())).readErrorMessage() }
        show("readErrorMessage no body") { owc(null).readErrorMessage() }
        show("readErrorMessage 'oops'") { owc(owc.Body("oops".toResponseBody())).readErrorMessage() }

        show("buildConfig { } from the default") {
            val built = buildConfig { }
            "${built.javaClass.simpleName}, same configuration: ${built.configuration == xx7.d.configuration}"
        }

        show("SealedNodeSerializer decodes {\"type\":\"leaf\"}") { Json.decodeFromString(SealedNodeSerializer, """{"type":"leaf"}""") }
    }
}
