/*
 * Tests the storage facade opened from MessengerCacheStorage over a real profile database.
 * Messages saved through the facade land in the message table. A CacheObserver chat listener hears
 * about each changed chat when changes are flushed, and the counter DAO counts the stored
 * messages. timeline() reads a chat's rows back in query order as "historyId author: text".
 */
package com.yandex.messaging.internal.storage

import android.os.Looper
import com.squareup.moshi.Moshi
import com.yandex.messaging.internal.entities.Message
import com.yandex.messaging.internal.entities.MessageData
import com.yandex.messaging.profile.ProfileModule
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.DebugCursorController

@RunWith(RobolectricTestRunner::class)
class MessengerStorageFacadeTest {
    private val context = RuntimeEnvironment.getApplication()
    private val moshi = Moshi.Builder().build()
    private val db = ProfileModule().provideAppDatabase(
        context, File(context.filesDir, "profile"), moshi, DebugCursorController(), Looper.getMainLooper()
    ) as StorageComponent
    private val observer = CacheObserver()
    private val cache = MessengerCacheStorage(db, observer, context)

    /**
     * Each row's text column holds JSON whose "text" field is shown; use closes the cursor after
     * reading.
     */
    private fun timeline(chatId: String) = db.messageStorage.queryMessages(moshi, 0, db.getOrCreateChatRowId(chatId)).use { c ->
        generateSequence { if (c.moveToNext()) "${c.historyId()} ${c.author()}: ${JSONObject(c.text()!!).getString("text")}" else null }.toList()
    }

    @Test
    fun aSentMessageIsKeptReadBackAndItsChatToldOnce() {
        val changed = mutableListOf<String>()
        observer.addChatListener(object : CacheObserver.ChatListener {
            override fun onChatViewChanged(chatId: String) {
                changed += chatId
            }
        })
        // use closes the facade once the block ends.
        cache.openStorageFacade().use { facade ->
            facade.saveMessageToChat(Message("c1", 100, "me", MessageData("hello")))
            facade.saveMessageToChat(Message("c1", 200, "you", MessageData("hi")))
            // The same timestamp again is the same message, edited.
            facade.saveMessageToChat(Message("c1", 100, "me", MessageData("hello!")))
            facade.saveMessageToChat(Message("c2", 50, "me", MessageData("other chat")))
            // Each changed chat is reported once, c1 then c2, even though c1 was written three
            // times.
            facade.flushChanges()
            // Nothing written since: nobody is told again.
            facade.flushChanges()
        }
        // The edit at 100 replaced the first text, so c1 holds two rows.
        assertEquals(listOf("100 me: hello!", "200 you: hi"), timeline("c1"))
        assertEquals(listOf("50 me: other chat"), timeline("c2"))
        assertEquals(listOf("c1", "c2"), changed)
        // Three stored messages: two in c1 and one in c2.
        assertEquals(3, db.counterDao().counter!!.messageCount())
    }
}
