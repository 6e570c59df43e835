// Stand-in for org.altbeacon.beacon.BeaconParser (AltBeacon, served only as an AAR): setBeaconLayout takes
// an AltBeacon layout ("m:2-3=beac,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25"); the stand-in
// BeaconManager reads manufacturer-data frames with it. Offsets count from the manufacturer id;
// m = bytes that must match, i = identifier, p = calibrated power at 1 m; other terms are skipped.
package org.altbeacon.beacon

class BeaconParser {
    private class Term(val kind: Char, val start: Int, val end: Int, val match: String?)

    private var terms = listOf<Term>()

    fun setBeaconLayout(layout: String): BeaconParser {
        terms = layout.split(",").map { term ->
            val parts = Regex("(\\w):(\\d+)-(\\d+)(?:=(\\w+))?").matchEntire(term.trim())
                ?: throw IllegalArgumentException("Cannot parse beacon layout term: $term")
            val (kind, start, end, match) = parts.destructured
            Term(kind[0], start.toInt(), end.toInt(), match.ifEmpty { null }?.lowercase())
        }
        return this
    }

    /** The beacon in a scan record's manufacturer data, or null when the frame doesn't fit this layout. */
    internal fun parse(record: ByteArray, rssi: Int, address: String, name: String?, now: Long): Beacon? {
        val data = manufacturerData(record) ?: return null
        if (terms.isEmpty() || terms.any { it.end >= data.size }) return null
        fun bytes(term: Term) = data.copyOfRange(term.start, term.end + 1)
        if (terms.any { it.kind == 'm' && hex(bytes(it)) != it.match }) return null
        val identifiers = terms.filter { it.kind == 'i' }.map { identifier(bytes(it)) }
        val txPower = terms.firstOrNull { it.kind == 'p' }?.let { data[it.start].toInt() } ?: 0
        val manufacturer = (data[0].toInt() and 0xff) or ((data[1].toInt() and 0xff) shl 8)
        return Beacon(identifiers, address, name, manufacturer, rssi, txPower, now)
    }

    private fun manufacturerData(record: ByteArray): ByteArray? {
        var i = 0
        while (i + 1 < record.size && record[i] > 0) {
            val end = minOf(i + 1 + record[i], record.size)
            if (record[i + 1] == 0xFF.toByte()) return record.copyOfRange(i + 2, end)
            i = end
        }
        return null
    }

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    /** As AltBeacon's Identifier prints: 16 bytes a UUID, 2 bytes a number, else 0x-hex. */
    private fun identifier(bytes: ByteArray) = when (bytes.size) {
        16 -> hex(bytes).replace(Regex("(.{8})(.{4})(.{4})(.{4})(.{12})"), "$1-$2-$3-$4-$5")
        2 -> ((bytes[0].toInt() and 0xff) shl 8 or (bytes[1].toInt() and 0xff)).toString()
        else -> "0x" + hex(bytes)
    }
}
