/*
 * Builds the store configuration from the "initialize" settings: "prefsName", "keySecret",
 * "valueSecret", "valueVector" (strings) and "schemes" (persistable key -> list of type codes).
 */
package unnamed

object KeyFactory {
    fun create(settings: Map<String, Any?>): BinaryPrefsConfiguration {
        fun text(name: String) = settings[name] as? String ?: throw IllegalArgumentException("$name must be a string")
        val schemes = (settings["schemes"] as? Map<*, *>).orEmpty().entries.associate { (key, codes) ->
            key as String to (codes as List<*>).map { (it as Number).toInt() }
        }
        return BinaryPrefsConfiguration(text("prefsName"), text("keySecret"), text("valueSecret"), text("valueVector"), schemes)
    }
}
