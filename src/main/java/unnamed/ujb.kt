/*
 * What the payment plugin's method calls reach (YxPaymentKitManagerImpl), under the names that
 * class gives them: removeItem initialises the kit, onItemSelected lists the methods, moveItem pays
 * by token, updateItem selects a method and pays, insertItem goes on with a payment, onError lets
 * the user choose a method, onItemsReset binds a card, notifyItemChanged binds an SBP token,
 * clear resets the kit, onListEvent hands over the activity and release ends it all. Screen results
 * come back through onActivityResult.
 */
package unnamed

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

interface ujb : PluginRegistry.ActivityResultListener {
    fun removeItem(arguments: Any, result: MethodChannel.Result)
    fun onItemSelected(channelResult: MethodChannel.Result)
    fun moveItem(arguments: Any, result: MethodChannel.Result)
    fun updateItem(arguments: Any, result: MethodChannel.Result)
    fun insertItem(arguments: Any, result: MethodChannel.Result)
    fun onError(result: MethodChannel.Result)
    fun onItemsReset(result: MethodChannel.Result)
    fun notifyItemChanged(arguments: Any, result: MethodChannel.Result)
    fun clear()
    fun onListEvent(activityProvider: ActivityPluginBinding?)
    fun release()
}
