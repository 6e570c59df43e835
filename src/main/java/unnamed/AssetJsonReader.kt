/*
 * Opens the named asset, reads the whole stream to text through StreamReader, and parses it as one
 * JSONObject.
 */
package unnamed

import android.content.Context
import org.json.JSONObject

class AssetJsonReader(
    private val context: Context
) : AssetReader {
    override fun readJsonAsset(filename: String): JSONObject {
        val stream = context.assets.open(filename)
        val data = StreamReader.readText(stream)
        return JSONObject(data)
    }
}
