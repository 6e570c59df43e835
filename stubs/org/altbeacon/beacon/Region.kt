// Stand-in for org.altbeacon.beacon.Region (AltBeacon, served only as an AAR): a named region; a
// null identifier matches any beacon.
package org.altbeacon.beacon

data class Region(val uniqueId: String, val id1: String?, val id2: String?, val id3: String?) {
    internal fun matches(beacon: Beacon) =
        listOf(id1, id2, id3).withIndex().all { (i, id) -> id == null || id == beacon.identifiers.getOrNull(i) }
}
