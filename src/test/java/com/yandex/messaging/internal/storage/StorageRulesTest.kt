/*
 * Tests the Room-backed StorageComponent built by ProfileModule. It covers transactions and
 * reopening, the environment chosen from shared preferences, and the thread rows derived by
 * ThreadStateUpdater. open() builds a new database on the same profile directory each time, so a
 * second open sees only what the first one committed. send() fills several message arguments from
 * one history id and passes fixed values for the rest.
 */
package com.yandex.messaging.internal.storage

import android.content.Context
import android.os.Looper
import android.util.SparseArray
import com.squareup.moshi.Moshi
import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.profile.ProfileModule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import unnamed.AnalyticsReporter
import unnamed.CacheOwnerCredentials
import unnamed.DebugCursorController
import unnamed.HostAnalytics
import unnamed.SdkLogger
import unnamed.ThreadStateUpdater
import unnamed.UserStatusEntity

@RunWith(RobolectricTestRunner::class)
class StorageRulesTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val moshi = Moshi.Builder().build()
    private val profile = File(context.filesDir, "profile")

    private fun open() = ProfileModule().provideAppDatabase(context, profile, moshi, DebugCursorController(), Looper.getMainLooper())
        as StorageComponent

    /**
     * The one historyId is reused for several arguments, with historyId - 1 passed alongside it.
     */
    private fun StorageComponent.send(chatRow: Long, historyId: Long, text: String) = messageStorage.insertMessage(
        chatRow, "chat-1", selfId, "m$historyId", historyId, historyId - 1, historyId, 1, 0, historyId.toDouble(), "me",
        """{"type":0,"text":"$text"}""", null, null, null, null, null, 0, null, null, 0, null, null, null, null, null, null,
        null, null, null
    )

    @Test
    fun messagesAndStatusesAreKeptAcrossReopenOnlyWhenTheirTransactionSucceeds() {
        val db = open()
        val snapshots = mutableListOf<SparseArray<Any?>>()
        db.addSnapshotListener(object : StorageComponent.SnapshotListener {
            override fun onSnapshot(snapshot: SparseArray<Any?>) { snapshots += snapshot }
        })
        var chatRow = 0L
        // One successful transaction creates the chat row, two messages and a status.
        db.runInTransaction {
            chatRow = it.getOrCreateChatRowId("chat-1")
            it.send(chatRow, 10, "hello")
            it.send(chatRow, 20, "second")
            it.statusStorage().save(UserStatusEntity("me", 100, 1, 0, 60, "busy", null))
        }
        // A failing block rolls its rows back and tells no listener.
        runCatching { db.runInTransaction { it.send(chatRow, 30, "lost"); error("send failed") } }
        // Only the committed transaction produced a snapshot.
        assertEquals(1, snapshots.size)
        (db as AppDatabaseRoom).close()

        val again = open()
        // Reopening returns the same row id for the same chat.
        assertEquals(chatRow, again.getOrCreateChatRowId("chat-1"))
        val texts = again.messageStorage.queryMessages(moshi, 0, chatRow).use { c ->
            generateSequence { if (c.moveToNext()) c.text() else null }.toList()
        }
        assertEquals(listOf("""{"type":0,"text":"hello"}""", """{"type":0,"text":"second"}"""), texts)
        // The maximum history id is 20, so the rolled-back 30 is absent.
        assertEquals(20L, again.messageStorage.getMaxHistoryId(moshi, 0, chatRow))
        assertEquals("busy", again.statusStorage().findByGuid("me")?.customStatusText)
        assertNull(again.statusStorage().findByGuid("other"))
        // The id counter went on from where the committed transaction left it.
        assertEquals(again.getOrCreateChatRowId("chat-2"), chatRow + 3)
    }

    @Test
    fun environmentComesFromTheStoredIndexAndThePassportEnvironment() {
        // Writes only non-null values into a prefs file named after the argument pair, so cases do
        // not share state; commit() stores them before the environment is read.
        fun env(environment: Int?, passport: Int?): MessengerEnvironment {
            val prefs = context.getSharedPreferences("env$environment$passport", Context.MODE_PRIVATE)
            prefs.edit().apply {
                environment?.let { putInt("environment", it) }
                passport?.let { putInt("passport_user_env", it) }
            }.commit()
            return ProfileModule().provideMessengerEnvironment(prefs)
        }
        // No stored values give PRODUCTION; a passport value of 2 gives PRODUCTION_TEAM whether
        // the stored index is missing or PRODUCTION.
        assertEquals(MessengerEnvironment.PRODUCTION, env(null, null))
        assertEquals(MessengerEnvironment.PRODUCTION_TEAM, env(null, 2))
        assertEquals(MessengerEnvironment.PRODUCTION_TEAM, env(MessengerEnvironment.PRODUCTION.ordinal, 2))
        // A stored TESTING index wins over the passport value.
        assertEquals(MessengerEnvironment.TESTING, env(MessengerEnvironment.TESTING.ordinal, 2))
    }

    @Test
    fun threadStateCountsUnseenRepliesAndDropsThreadsThatCannotBeWritten() {
        val db = open()
        // Raw SQLite access inserts rows into tables the message storage does not fill, using
        // positional VALUES that follow each table's column order.
        val sql = (db as AppDatabaseRoom).openHelper.writableDatabase
        // Builds a message with a given internal id, history id, JSON type and host, in chat 1
        // unless stated otherwise.
        fun message(internalId: Long, historyId: Long, type: Int, host: Long?, chat: Long = 1) = db.messageStorage.insertMessage(
            chat, "c$chat", internalId, null, historyId, historyId - 1, historyId, 1, 0, historyId.toDouble(), "other",
            """{"type":$type}""", null, null, null, null, host, 0, null, null, 0, null, null, null, null, null, null, null,
            null, null
        )
        // Chat 1 gets message 100 at history 10 and reply 101 at history 11 hosted on 10; message
        // 201 sits in chat 2.
        message(100, 10, 0, null)
        message(101, 11, 0, 10)
        message(201, 11, 0, null, chat = 2)
        sql.execSQL("INSERT INTO chats VALUES(1, 0, 0)")
        sql.execSQL("INSERT INTO chat_roles VALUES(2, 1)")
        // The last value 2.5 comes out below as pinTime 2500, a factor of 1000.
        sql.execSQL("INSERT INTO thread_info VALUES(2, 't', 'other', 5, 3, 11, 1, 100, -1, 1, 2.5)")
        val updater = ThreadStateUpdater(db, CacheOwnerCredentials("me"), AnalyticsReporter(context, HostAnalytics(object : SdkLogger {})))

        updater.updateThread(2)
        val thread = db.threadsDao().findThread(2)!!
        // Two unseen, nothing seen yet and writable, with known message ids for the host 100 and
        // its reply 101.
        assertEquals(2, thread.unseenCount)
        assertEquals(0, thread.lastSeenSeqNo)
        assertEquals(false, thread.isReadonly)
        assertEquals(2500L, thread.pinTime)
        assertEquals(setOf(100L, 101L), db.threadsDao().knownMessageIds(2).toSet())

        // A removed reply (type -1) drops the thread with its message links.
        message(102, 12, -1, 10)
        updater.updateThread(2)
        // Both the thread row and its known message ids are gone after the update.
        assertNull(db.threadsDao().findThread(2))
        assertTrue(db.threadsDao().knownMessageIds(2).isEmpty())
    }
}
