/*
 * Holds organization fields as strings and converts them to and from a map whose keys match the
 * property names, so toMap followed by fromMap gives an equal object.
 */
package unnamed

internal data class Organization(
    val company: String = "",
    val title: String = "",
    val department: String = "",
    val jobDescription: String = "",
    val symbol: String = "",
    val phoneticName: String = "",
    val officeLocation: String = ""
) {
    fun toMap(): Map<String, Any> = mapOf(
        "company" to company,
        "title" to title,
        "department" to department,
        "jobDescription" to jobDescription,
        "symbol" to symbol,
        "phoneticName" to phoneticName,
        "officeLocation" to officeLocation
    )

    companion object {
        // Every key must be present with a String value, since a missing key or a non-String value
        // makes the cast throw; the empty defaults do not apply here.
        fun fromMap(m: Map<String, Any>): Organization = Organization(
            company = m["company"] as String,
            title = m["title"] as String,
            department = m["department"] as String,
            jobDescription = m["jobDescription"] as String,
            symbol = m["symbol"] as String,
            phoneticName = m["phoneticName"] as String,
            officeLocation = m["officeLocation"] as String
        )
    }
}
