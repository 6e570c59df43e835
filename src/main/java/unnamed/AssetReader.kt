/*
 * Reads a JSON file from the app's assets.
 */
package unnamed

import org.json.JSONObject

interface AssetReader {
    fun readJsonAsset(filename: String): JSONObject

    /** The name the payment library's callers use. */
    fun readJson(fileName: String): JSONObject = readJsonAsset(fileName)
}
