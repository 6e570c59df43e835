/*
 * Stands in for the LBS lookup server, which can't be had: a small HTTP server on 127.0.0.1 that
 * answers batch lookups (POST, JSON {"requests": {id: {cells, wifi_networks}}}) from a table of
 * known cells (countrycode, operatorid, lac, cellid) and Wi-Fi access points (mac) with their
 * positions: each id gets the signal-weighted centre of the known ones it was sent, with the
 * largest range among them as precision; ids with none known are left out. Its URL is a setting
 * (setYandexLbsConfig's url) that the start and tests point here.
 */
package servers.lbs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlin.math.pow

class LbsServer(private val known: Map<String, Place>, port: Int = 0) : AutoCloseable {
    data class Place(val latitude: Double, val longitude: Double, val rangeM: Double)

    private val socket = ServerSocket(port, 16, InetAddress.getByName("127.0.0.1"))
    val url: String get() = "http://127.0.0.1:${socket.localPort}/lbs_batch"
    val requests = mutableListOf<String>()

    init {
        thread(isDaemon = true, name = "lbs-server") {
            while (!socket.isClosed) {
                val client = runCatching { socket.accept() }.getOrNull() ?: break
                client.use {
                    val reader = BufferedReader(InputStreamReader(it.getInputStream()))
                    val requestLine = reader.readLine() ?: return@use
                    var length = 0
                    while (true) {
                        val header = reader.readLine() ?: break
                        if (header.isEmpty()) break
                        if (header.lowercase().startsWith("content-length:")) length = header.substringAfter(':').trim().toInt()
                    }
                    val body = CharArray(length).also { chars -> var read = 0; while (read < length) read += reader.read(chars, read, length - read) }
                    val (code, answer) = if (requestLine.startsWith("POST")) 200 to answer(String(body)) else 405 to "{}"
                    val bytes = answer.toByteArray()
                    it.getOutputStream().run {
                        write("HTTP/1.1 $code OK\r\nContent-Type: application/json\r\nContent-Length: ${bytes.size}\r\nConnection: close\r\n\r\n".toByteArray())
                        write(bytes)
                        flush()
                    }
                }
            }
        }
    }

    private fun answer(body: String): String {
        synchronized(requests) { requests += body }
        val results = JsonObject()
        JsonParser.parseString(body).asJsonObject.getAsJsonObject("requests").entrySet().forEach { (id, request) ->
            val seen = request.asJsonObject.getAsJsonArray("cells").map { it.asJsonObject }.mapNotNull { cell ->
                known[cellKey(cell["countrycode"].asInt, cell["operatorid"].asInt, cell["lac"].asInt, cell["cellid"].asLong)]
                    ?.let { it to (cell["signal_strength"]?.takeUnless { s -> s.isJsonNull }?.asInt ?: -100) }
            } + request.asJsonObject.getAsJsonArray("wifi_networks").map { it.asJsonObject }.mapNotNull { network ->
                known[wifiKey(network["mac"].asString)]?.let { it to network["signal_strength"].asInt }
            }
            if (seen.isEmpty()) return@forEach
            val weights = seen.map { (_, dbm) -> 10.0.pow(dbm / 20.0) }
            results.add(id, Gson().toJsonTree(mapOf(
                "latitude" to seen.indices.sumOf { seen[it].first.latitude * weights[it] } / weights.sum(),
                "longitude" to seen.indices.sumOf { seen[it].first.longitude * weights[it] } / weights.sum(),
                "precision" to seen.maxOf { it.first.rangeM },
                "type" to "lbs",
            )))
        }
        return JsonObject().apply { add("results", results) }.toString()
    }

    override fun close() = socket.close()

    companion object {
        fun cellKey(countryCode: Int, operatorId: Int, lac: Int, cellId: Long) = "cell:$countryCode:$operatorId:$lac:$cellId"
        fun wifiKey(mac: String) = "wifi:${mac.lowercase()}"

        /** Reads a table: lines "cell <mcc> <mnc> <lac> <cellid> <lat> <lon> <range m>" or "wifi <mac> <lat> <lon> <range m>". */
        fun table(lines: List<String>): Map<String, Place> = lines.filter { it.isNotBlank() && !it.startsWith("#") }.associate { line ->
            val w = line.trim().split(Regex("\\s+"))
            if (w[0] == "cell") cellKey(w[1].toInt(), w[2].toInt(), w[3].toInt(), w[4].toLong()) to Place(w[5].toDouble(), w[6].toDouble(), w[7].toDouble())
            else wifiKey(w[1]) to Place(w[2].toDouble(), w[3].toDouble(), w[4].toDouble())
        }
    }
}
