/*
 * Holds a numeric uid, read from a map's "uid" entry through ValueParser.parseLong.
 */
package unnamed

class AppUid(val uid: Long) {
    companion object {
        fun fromMap(map: Map<*, *>): AppUid {
            return AppUid(ValueParser.parseLong(map["uid"]))
        }
    }
}
