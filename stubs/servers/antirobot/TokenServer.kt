/*
 * Stands in for the anti-robot token server, on 127.0.0.1 over HTTPS (see LoopbackTls). On its
 * route, GET ?uuid=&package_name= issues a nonce for that device; POST {integrity_token, uuid,
 * package_name} checks the Play Integrity token (its package and an issued, unused nonce, see the
 * IntegrityManager stand-in) and answers {"token": JWT}, an HS256 JWT with sub (uuid), pkg, iat and
 * exp = now + ttlSeconds; a bad request gets 400. While nonFunctional it answers 503.
 */
package servers.antirobot

import android.util.Base64
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject
import servers.LoopbackTls
import servers.LoopbackTls.answer

class TokenServer(port: Int = 0, var ttlSeconds: Long = 3600) : AutoCloseable {
    @Volatile var nonFunctional = false
    @Volatile var issued = 0
    private val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val nonces = ConcurrentHashMap<String, String>()
    private val server = LoopbackTls.httpsServer(port) { exchange ->
        if (nonFunctional) return@httpsServer exchange.answer(503, """{"error":"disabled"}""")
        val query = exchange.requestURI.query.orEmpty().split("&").associate { it.substringBefore("=") to it.substringAfter("=", "") }
        when (exchange.requestMethod) {
            "GET" -> {
                val uuid = query["uuid"]
                if (uuid.isNullOrEmpty()) return@httpsServer exchange.answer(400, """{"error":"no uuid"}""")
                val nonce = encode(ByteArray(24).also { SecureRandom().nextBytes(it) })
                nonces[nonce] = "${query["package_name"]}|$uuid"
                exchange.answer(200, JSONObject().put("nonce", nonce).toString())
            }
            "POST" -> {
                val body = runCatching { JSONObject(exchange.requestBody.readBytes().decodeToString()) }.getOrNull()
                val claims = body?.optString("integrity_token")?.takeIf { it.startsWith("integrity.") }
                    ?.let { runCatching { String(decode(it.removePrefix("integrity."))).split("|") }.getOrNull() }
                val pkg = body?.optString("package_name")
                val uuid = body?.optString("uuid")
                if (claims == null || claims.size != 3 || claims[0] != pkg || nonces.remove(claims[2]) != "$pkg|$uuid") {
                    return@httpsServer exchange.answer(400, """{"error":"attestation rejected"}""")
                }
                issued++
                exchange.answer(200, JSONObject().put("token", jwt(uuid!!, pkg!!)).toString())
            }
            else -> exchange.answer(405, "")
        }
    }
    val url: String get() = "https://127.0.0.1:${server.address.port}/antirobot/token"

    private fun jwt(uuid: String, pkg: String): String {
        val now = System.currentTimeMillis() / 1000
        val head = encode("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val claims = encode(JSONObject().put("sub", uuid).put("pkg", pkg).put("iat", now).put("exp", now + ttlSeconds).toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        return "$head.$claims.${encode(mac.doFinal("$head.$claims".toByteArray()))}"
    }

    override fun close() = server.stop(0)

    private companion object {
        const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, FLAGS)
        fun decode(text: String): ByteArray = Base64.decode(text, FLAGS)
    }
}
