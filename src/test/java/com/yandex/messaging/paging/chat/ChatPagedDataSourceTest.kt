/*
 * Exercises ChatPagedDataSource.loadBefore against a Robolectric database from ProfileModule. The
 * user's apiCalls list holds seven media messages of chat c1 at 100 to 700. The Source subclass
 * reads pages back from local message storage, so the stored count shows what each call fetched
 * and cached. Both loads run in one test and share the database, so the second load finds what the
 * first one cached.
 */
package com.yandex.messaging.paging.chat

import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.core.net.entities.RequestMessageType
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.authorized.AuthorizedDependencies
import com.yandex.messaging.internal.authorized.UserScopeBridge
import com.yandex.messaging.internal.entities.Message
import android.os.Looper
import com.squareup.moshi.Moshi
import com.yandex.messaging.internal.storage.CacheObserver
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.storage.StorageComponent
import com.yandex.messaging.profile.ProfileModule
import java.io.File
import org.robolectric.RuntimeEnvironment
import unnamed.DebugCursorController
import com.yandex.messaging.paging.PagingSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ListItem
import unnamed.MessageBuilder

@RunWith(RobolectricTestRunner::class)
class ChatPagedDataSourceTest {
    /**
     * A page item keyed by the message's history id, which the page strings list.
     */
    class Media(private val timestamp: Long) : ListItem {
        override fun getKey() = timestamp
    }

    private val context = RuntimeEnvironment.getApplication()
    private val db = ProfileModule().provideAppDatabase(
        context, File(context.filesDir, "profile"), Moshi.Builder().build(), DebugCursorController(), Looper.getMainLooper()
    ) as StorageComponent
    private val storage = MessengerCacheStorage(db, CacheObserver(), context)
    /**
     * A getter, so every read counts the messages table anew.
     */
    private val stored get() = db.messagesDao.countMessages()
    private val user = AuthorizedDependencies().apply {
        (1..7).forEach { apiCalls.mediaMessages += Message("c1", it * 100L) }
    }
    /**
     * Attaching the user makes its API calls reachable by each data source through the bridge.
     */
    private val bridge = UserScopeBridge().apply { attach(user) }

    private inner class Source(chatId: String, reversed: Boolean) :
        ChatPagedDataSource<Media>(chatId, storage, bridge, MessageBuilder(), reversed) {
        override val messageTypes = arrayOf(RequestMessageType.IMAGE)

        /**
         * Reads the chat's stored history ids from `from` onward, drops those above `until`, and
         * keeps the last loadSize. For example, stored 500, 600 and 700 with until 1000 and size 3
         * give all three.
         */
        override fun queryMessages(chat: ChatInfo, from: Long, until: Long, loadSize: Int) =
            db.messageStorage.queryMessagesFrom(Moshi.Builder().build(), 0, chat.chatInternalId, from).use { c ->
                generateSequence { if (c.moveToNext()) c.historyId() else null }.toList()
            }.filter { it <= until }.takeLast(loadSize).map { Media(it) }
    }

    /**
     * Saves a chat under the given id. Only localOnly varies, marking a chat with no server side.
     */
    private fun chat(id: String, localOnly: Boolean) = storage.saveChatInfo(ExistingChatRequest(id), ChatInfo(1, id, null, 0, null,
        null, null, 0, 0, false, false, true, false, false, 2, false, false, false, null, localOnly, null, null, 0, 0, 1, 1))

    /**
     * result changes only if the callback runs before loadBefore returns. The expected strings
     * therefore also require a synchronous answer, since a late one would leave "".
     */
    private fun ChatPagedDataSource<Media>.before(key: Long, size: Int): String {
        var result = ""
        loadBefore(key, size, object : PagingSource.Callback<Media> {
            override fun onResult(page: PagingSource.Page<Media>) {
                result = "${page.items.map { it.getKey() }} prev=${page.hasPrev} next=${page.hasNext}"
            }

            override fun onError(code: Int) {
                result = "error $code"
            }
        })
        return result
    }

    @Test
    fun mediaPagesAreFetchedCachedAndReadBackInTheirDirection() {
        chat("c1", localOnly = false)
        chat("local", localOnly = true)
        // Reversed, "before" reads older messages and the server's sides swap.
        assertEquals("[500, 600, 700] prev=false next=true", Source("c1", reversed = true).before(1000, 3))
        // Exactly the three returned messages were stored.
        assertEquals(3, stored)
        // Not reversed, "before" reads the newer ones after the key.
        assertEquals("[400, 500] prev=true next=true", Source("c1", reversed = false).before(300, 2))
        // Key 300 and size 2 give 400 and 500. 500 was already stored, so only 400 is added,
        // making four.
        assertEquals(4, stored)
        // A local-only chat and a chat never saved both give an empty page with neither side open.
        assertEquals("[] prev=false next=false", Source("local", reversed = true).before(1000, 3))
        assertEquals("[] prev=false next=false", Source("unknown", reversed = true).before(1000, 3))
    }
}
