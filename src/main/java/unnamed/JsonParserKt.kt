/*
 * The JSON parser that readErrorMessage reads response text with: kotlinx-serialization-json's
 * default Json.
 */
package unnamed

import kotlinx.serialization.json.Json

val jsonParser: Json = Json
