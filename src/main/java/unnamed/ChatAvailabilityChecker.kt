/*
 * Answers whether messaging is enabled and whether one chat is available. Both checks assert that
 * they run on the logic looper's thread.
 */
package unnamed

import android.os.Looper
import com.yandex.messaging.internal.entities.ChatNamespaces
import com.yandex.messaging.internal.storage.StorageComponent
import com.yandex.messaging.sdk.MessagingConfiguration

class ChatAvailabilityChecker(
    private val logicLooper: Looper,
    private val configuration: MessagingConfiguration,
    private val appDatabase: StorageComponent
) {
    fun isAvailable(): Boolean {
        Assertions.assertSame(logicLooper, Looper.myLooper())
        return configuration.isEnabled()
    }

    fun isChatAvailable(chatId: String): Boolean {
        Assertions.assertSame(logicLooper, Looper.myLooper())
        val uid = ChatNamespaces.namespaceOf(chatId)
        // A chat counts as available only when isAvailable returns true and the chat's namespace
        // is among the namespaces stored in the database.
        return isAvailable() && appDatabase.scopeConfig.getNamespaces().contains(uid)
    }
}
