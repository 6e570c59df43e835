/*
 * Singleton function descriptor named getStoredDictValue that declares a dictionary, held as a
 * JSONObject, as its result.
 */
package unnamed

import com.yandex.div.evaluable.EvaluableType
import org.json.JSONObject

object GetStoredDictValueFunction : FunctionBase<JSONObject>() {

    private const val name = "getStoredDictValue"
    override fun getName(): String = name

    private val returnType = EvaluableType.DICT
    override fun getReturnType(): EvaluableType = returnType
}
