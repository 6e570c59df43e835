/*
 * Stand-in for the drive backend, a server that can't be had: listens on 127.0.0.1 (a free port)
 * and serves the fleet the run sets. /user_app/car/list gives the cars inside the request's bbox
 * ("west,south,east,north"), matching its filters ("a*b,c": all names of some group, by the
 * fleet's filter names, are among the car's filterable attributes, which hold filter ids), at
 * most limit of them, with the clusters inside the box, the models and the filters.
 * /user_app/fueling/map gives the stations and fuel types. /icons/<name> gives a PNG.
 * /user_app/documents/upload takes a document's bytes under its document_id (empty: an error). Every
 * request is kept for the run to read; "$drive_backend" in the fleet's texts is this server's URL.
 */
package servers.drive

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.CRC32
import java.util.zip.Deflater
import org.json.JSONArray
import org.json.JSONObject

class DriveBackend(fleet: JSONObject) {
    @Volatile
    var fleet: JSONObject = fleet

    /** The paths with queries asked for, in order. */
    val requests = CopyOnWriteArrayList<String>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
        start()
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        requests += exchange.requestURI.toString()
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        when {
            path == "/user_app/car/list" -> carList(query)?.let { send(exchange, 200, it.toString()) }
                ?: send(exchange, 400, """{"error_details": {"ui_message": "bad bbox"}}""")
            path == "/user_app/fueling/map" -> send(exchange, 200, JSONObject()
                .put("map", JSONObject().put("stations", fleet.optJSONArray("stations") ?: JSONArray()))
                .put("fuel_types", fleet.optJSONArray("fuel_types") ?: JSONArray()).toString())
            path.startsWith("/icons/") -> send(exchange, 200, png(), "image/png")
            path == "/user_app/documents/upload" -> if (exchange.requestBody.readBytes().isNotEmpty() && query["document_id"] != null)
                send(exchange, 200, "{}") else send(exchange, 400, """{"error_details": {"ui_message": "empty document"}}""")
            else -> send(exchange, 404, """{"error_details": {"ui_message": "no such path"}}""")
        }
    }

    private fun carList(query: Map<String, String>): JSONObject? {
        val box = query["bbox"]?.split(",")?.mapNotNull { it.toDoubleOrNull() }?.takeIf { it.size == 4 } ?: return null
        val (west, south, east, north) = box
        val limit = query["limit"]?.toIntOrNull() ?: Int.MAX_VALUE
        val filters = fleet.optJSONArray("filters") ?: JSONArray()
        val idsByName = (0 until filters.length()).map { filters.getJSONObject(it) }
            .associate { it.optString("name") to it.opt("id").toString() }
        val groups = query["filters"]?.split(",")?.map { group -> group.split("*").map { idsByName[it] ?: "?$it" } }
        fun inBox(lat: Double, lon: Double) = lat in south..north && lon in west..east
        val cars = fleet.optJSONArray("cars") ?: JSONArray()
        val chosen = JSONArray()
        for (i in 0 until cars.length()) {
            val car = cars.getJSONObject(i)
            val location = car.optJSONObject("location") ?: continue
            if (!inBox(location.optDouble("lat"), location.optDouble("lon"))) continue
            val attributes = car.optJSONArray("filterable_attributes")
                ?.let { a -> (0 until a.length()).map { a.get(it).toString() } }.orEmpty()
            if (groups != null && groups.none { attributes.containsAll(it) }) continue
            if (chosen.length() >= limit) break
            chosen.put(car)
        }
        val clusters = fleet.optJSONArray("clusters") ?: JSONArray()
        val shownClusters = JSONArray()
        for (i in 0 until clusters.length()) {
            val cluster = clusters.getJSONObject(i)
            val center = cluster.optJSONObject("center") ?: continue
            if (inBox(center.optDouble("lat"), center.optDouble("lon"))) shownClusters.put(cluster)
        }
        return JSONObject().put("cars", chosen).put("clusters", shownClusters)
            .put("views", fleet.optJSONObject("views") ?: JSONObject()).put("filters", filters)
    }

    /** "$drive_backend" in the fleet's texts (icon URLs) stands for this server. */
    private fun send(exchange: HttpExchange, code: Int, body: String) =
        send(exchange, code, body.replace("\$drive_backend", url).toByteArray(), "application/json")

    private fun send(exchange: HttpExchange, code: Int, body: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    /** A 9x9 dark square. */
    private fun png(): ByteArray {
        val size = 9
        val raw = ByteArrayOutputStream()
        repeat(size) {
            raw.write(0)
            repeat(size) { raw.write(byteArrayOf(0x21, 0x21, 0x21, -1)) }
        }
        val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
        val compressed = ByteArray(4096).let { it.copyOf(deflater.deflate(it)) }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            out.write(java.nio.ByteBuffer.allocate(4).putInt(data.size).array())
            val typed = type.toByteArray() + data
            out.write(typed)
            out.write(java.nio.ByteBuffer.allocate(4).putInt(CRC32().apply { update(typed) }.value.toInt()).array())
        }
        chunk("IHDR", java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(6).put(0).put(0).put(0).array())
        chunk("IDAT", compressed)
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
