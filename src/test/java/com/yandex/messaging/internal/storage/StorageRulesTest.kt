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
import unnamed.DebugCursorController
import unnamed.UserStatusEntity

@RunWith(RobolectricTestRunner::class)
class StorageRulesTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val moshi = Moshi.Builder().build()
    private val profile = File(context.filesDir, "profile")

    private fun open() = ProfileModule().provideAppDatabase(context, profile, moshi, DebugCursorController(), Looper.getMainLooper())
        as StorageComponent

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
        db.runInTransaction {
            chatRow = it.getOrCreateChatRowId("chat-1")
            it.send(chatRow, 10, "hello")
            it.send(chatRow, 20, "second")
            it.statusStorage().save(UserStatusEntity("me", 100, 1, 0, 60, "busy", null))
        }
        // A failing block rolls its rows back and tells no listener.
        runCatching { db.runInTransaction { it.send(chatRow, 30, "lost"); error("send failed") } }
        assertEquals(1, snapshots.size)
        (db as AppDatabaseRoom).close()

        val again = open()
        assertEquals(chatRow, again.getOrCreateChatRowId("chat-1"))
        val texts = again.messageStorage.queryMessages(moshi, 0, chatRow).use { c ->
            generateSequence { if (c.moveToNext()) c.text() else null }.toList()
        }
        assertEquals(listOf("""{"type":0,"text":"hello"}""", """{"type":0,"text":"second"}"""), texts)
        assertEquals(20L, again.messageStorage.getMaxHistoryId(moshi, 0, chatRow))
        assertEquals("busy", again.statusStorage().findByGuid("me")?.customStatusText)
        assertNull(again.statusStorage().findByGuid("other"))
        // The id counter went on from where the committed transaction left it.
        assertEquals(again.getOrCreateChatRowId("chat-2"), chatRow + 3)
    }

    @Test
    fun environmentComesFromTheStoredIndexAndThePassportEnvironment() {
        fun env(environment: Int?, passport: Int?): MessengerEnvironment {
            val prefs = context.getSharedPreferences("env$environment$passport", Context.MODE_PRIVATE)
            prefs.edit().apply {
                environment?.let { putInt("environment", it) }
                passport?.let { putInt("passport_user_env", it) }
            }.commit()
            return ProfileModule().provideMessengerEnvironment(prefs)
        }
        assertEquals(MessengerEnvironment.PRODUCTION, env(null, null))
        assertEquals(MessengerEnvironment.PRODUCTION_TEAM, env(null, 2))
        assertEquals(MessengerEnvironment.PRODUCTION_TEAM, env(MessengerEnvironment.PRODUCTION.ordinal, 2))
        assertEquals(MessengerEnvironment.TESTING, env(MessengerEnvironment.TESTING.ordinal, 2))
    }
}
