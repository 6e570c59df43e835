/*
 * Builds a set of optional service host names from a JSON object, one field per key. Any field
 * whose key is absent stays null.
 */
package unnamed

import org.json.JSONObject

data class HostsParams(
    val apiHost: String? = null,
    val balancerHost: String? = null,
    val filesHost: String? = null,
    val pushHost: String? = null,
    val imagesHost: String? = null,
    val toolsHost: String? = null
) {
    companion object {
        /**
         * Each key is read with opt, so a missing key gives null instead of throwing. Non-string
         * values are converted with toString, so a numeric 8080 becomes "8080".
         */
        fun parse(json: JSONObject): HostsParams {
            return HostsParams(
                json.opt("api_host")?.toString(),
                json.opt("balancer_host")?.toString(),
                json.opt("files_host")?.toString(),
                json.opt("push_host")?.toString(),
                json.opt("images_host")?.toString(),
                json.opt("tools_host")?.toString()
            )
        }
    }
}
