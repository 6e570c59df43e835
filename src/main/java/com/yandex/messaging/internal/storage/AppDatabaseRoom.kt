/*
 * Wraps a Room database as the app's storage component, adding a stack of nested transactions, a
 * persisted internal-id counter and snapshot change listeners. Each startTransaction call opens a
 * DatabaseTransaction whose parent is the current one. The shared transactionListener writes the
 * id counter back before each commit and restores the parent on close. It also bumps the snapshot
 * counter and notifies listeners after a successful commit. A read-write lock lets close() wait
 * until readers running through runWithStorage have finished, while flush() wipes and closes the
 * database with the listener hooks muted.
 */
package com.yandex.messaging.internal.storage

import android.content.Context
import android.database.Cursor
import android.os.CancellationSignal
import android.os.Looper
import androidx.room.DatabaseConfiguration
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import com.squareup.moshi.Moshi
import com.yandex.messaging.core.net.entities.BackendConfig
import com.yandex.messaging.internal.storage.migration.migrations
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import unnamed.AppRoomDao
import unnamed.AppStorageDao
import unnamed.Assertions
import unnamed.CursorWrapperProvider
import unnamed.DatabaseTransaction
import unnamed.InternalIdDao
import unnamed.ListenerList
import unnamed.StorageSnapshot
import unnamed.StorageSnapshot.on
import unnamed.Transaction
import unnamed.addConverters
import unnamed.moshiConverters

abstract class AppDatabaseRoom : RoomDatabase(), StorageComponent, AppDatabase {

    /**
     * Optional decorator applied to every cursor that query returns; null leaves cursors
     * unwrapped.
     */
    private var cursorWrapper: CursorWrapperProvider? = null
    /**
     * When set, transaction calls assert they run on this looper; null disables the check.
     */
    private var allowedThread: Looper? = null
    /**
     * Innermost open transaction, or null when none is open; its parent chain forms the nesting
     * stack.
     */
    private var transaction: DatabaseTransaction? = null

    @Volatile
    private var closed = false

    @Volatile
    private var flushing = false

    private lateinit var context: Context

    /**
     * Loaded lazily from the stored counter on first use, so the database must be open by then; a
     * missing row falls back to 1.
     */
    private val internalIdGenerator by lazy {
        val currentInternalId = internalIdDao().currentInternalId()
        if (!Assertions.isDisabled() && currentInternalId == null) {
            Assertions.fail("AppDatabaseRoom: currentInternalId is null, open=$isOpen readable=${isReadable()}")
        }
        InternalIdGenerator(currentInternalId ?: 1L)
    }

    private val listeners = ListenerList<StorageComponent.SnapshotListener>()

    private val transactionListener = object : DatabaseTransaction.Listener {
        // Runs before a commit, so the advanced counter is saved in the same transaction as the
        // rows that used the new ids; exactly one row is expected to change.
        override fun onBeforeCommit(t: DatabaseTransaction) {
            if (!Assertions.isDisabled()) {
                Assertions.assertEquals("AppDatabaseRoom: transaction must be same", transaction, t)
            }
            if (flushing) {
                return
            }
            val updated = internalIdDao().updateInternalId(internalIdGenerator.current())
            if (!Assertions.isDisabled()) {
                Assertions.assertEquals(
                    "AppDatabaseRoom: $updated updated in internalIdDao, open=$isOpen readable=${isReadable()}",
                    1,
                    updated
                )
            }
        }

        // Pops the stack back to the parent even while flushing. Snapshot version and listeners
        // are updated only for a transaction that was both marked successful and committed.
        override fun onClosed(t: DatabaseTransaction, successful: Boolean, committed: Boolean) {
            if (!Assertions.isDisabled()) {
                Assertions.assertEquals("AppDatabaseRoom: transaction must be same", transaction, t)
            }
            transaction = t.parent()
            if (flushing) {
                return
            }
            if (successful && committed) {
                snapshotCounter.incrementAndGet()
                for (listener in listeners) {
                    listener.onSnapshot(t.changes())
                }
            }
        }
    }

    private val snapshotCounter = AtomicInteger()

    private val lock = ReentrantReadWriteLock()

    /**
     * Only asserts and never throws itself, so with assertions disabled a wrong-thread call
     * proceeds.
     */
    private fun checkThread() {
        val allowedThread = allowedThread
        if (allowedThread != null) {
            val looper = Looper.myLooper()
            if (!Assertions.isDisabled()) {
                Assertions.assertSame("AppDatabaseRoom: transaction access in wrong thread", allowedThread, looper)
            }
        }
    }

    private fun getDatabaseFile(): File {
        return context.getDatabasePath(openHelper.databaseName)
    }

    /**
     * The context is captured here because Room calls init during build; getDatabaseFile depends
     * on it.
     */
    override fun init(configuration: DatabaseConfiguration) {
        super.init(configuration)
        context = configuration.context
    }

    // The invalidation tracker is deliberately left uninitialized.
    override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) {
    }

    /**
     * The read lock keeps close, which takes the write lock, from running while block executes; a
     * closed or unopened database yields null without calling block.
     */
    override fun <T> runWithStorage(block: (StorageComponent) -> T): T? {
        return lock.read {
            if (isReadable()) block(this) else null
        }
    }

    override fun query(query: SupportSQLiteQuery, signal: CancellationSignal?): Cursor {
        val cursor = super.query(query, signal)
        return cursorWrapper?.wrap(cursor) ?: cursor
    }

    /**
     * Marks only the innermost transaction; outer levels keep their own state.
     */
    override fun setTransactionSuccessful() {
        checkThread()
        if (!Assertions.isDisabled() && transaction == null) {
            Assertions.fail("AppDatabaseRoom: transaction is null")
        }
        transaction?.markSuccessful()
    }

    /**
     * Reports the database file's size in bytes as the version.
     */
    override val messengerVersion: Long get() {
        return getDatabaseFile().length()
    }

    abstract fun appRoomDao(): AppRoomDao

    /**
     * The transaction is marked successful only if block returns normally; an exception skips the
     * mark, and use still closes the transaction.
     */
    override fun runInTransaction(block: (StorageComponent) -> Unit) {
        startTransaction().use { current ->
            block(this)
            current.markSuccessful()
        }
    }

    fun setAllowedThread(allowedThread: Looper?) {
        this.allowedThread = allowedThread
    }

    fun setCursorWrapper(cursorWrapper: CursorWrapperProvider?) {
        this.cursorWrapper = cursorWrapper
    }

    override fun appStorageDao(): AppStorageDao {
        return appRoomDao()
    }

    /**
     * Repeated calls are ignored once the database is closed. The flushing flag stays set, since
     * the database is not reused after this.
     */
    override fun flush() {
        if (!isOpen) {
            return
        }
        if (closed) {
            return
        }
        flushing = true
        clearAllTables()
        close()
    }

    override fun isReadable(): Boolean {
        return isOpen && !closed
    }

    abstract override fun internalIdDao(): InternalIdDao

    /**
     * Post-increments the counter: with a stored value of 5 this returns 5 and leaves 6, which
     * onBeforeCommit then saves.
     */
    override val selfId: Long get() {
        return internalIdGenerator.next()
    }

    override fun beginTransaction() {
        startTransaction()
    }

    /**
     * The closed flag is set under the write lock, so a reader holding the read lock in
     * runWithStorage finishes before the close takes effect.
     */
    override fun close() {
        if (isOpen) {
            lock.write {
                super.close()
                closed = true
            }
        }
    }

    /**
     * Captures the current value of the counter, which grows by one per successful commit.
     */
    override fun takeSnapshot(): StorageSnapshot {
        return on(snapshotCounter)
    }

    override fun addSnapshotListener(snapshotListener: StorageComponent.SnapshotListener) {
        listeners.addListener(snapshotListener)
    }

    /**
     * Closing the transaction triggers onClosed, which moves the current transaction back to its
     * parent.
     */
    override fun endTransaction() {
        checkThread()
        if (!Assertions.isDisabled() && transaction == null) {
            Assertions.fail("AppDatabaseRoom: transaction is null")
        }
        transaction?.close()
    }

    /**
     * The new transaction takes the current one as its parent and becomes current, so calls nest
     * in stack order.
     */
    override fun startTransaction(): Transaction {
        checkThread()
        return DatabaseTransaction(openHelper.writableDatabase, transactionListener, transaction).also {
            transaction = it
        }
    }

    /**
     * Inserts the single-row defaults and namespace lists that the rest of storage expects to
     * find.
     */
    private class SeedCallback : RoomDatabase.Callback() {
        private var destructivelyMigrated = false

        private fun seed(db: SupportSQLiteDatabase) {
            db.execSQL("INSERT INTO internal_id(next_internal_id) values(1);")
            db.execSQL(
                "\n                INSERT INTO revisions(\n                    bootstrap_last_version, last_message_timestamp, last_thread_message_timestamp, max_role_version,\n                    workspace_version\n                ) values(0, 0, 0, 0, null);\n                "
            )
            db.execSQL("INSERT INTO unseen_view(unseen, unseen_show, threads_unseen_show) values(0, 0, 0);")
            // The namespace lists come from the default backend config; each id is inserted as its
            // own row.
            val config = BackendConfig.defaultConfig()
            for (namespace in config.hiddenNamespaces) {
                db.execSQL("INSERT INTO hidden_namespaces VALUES($namespace);")
            }
            for (namespace in config.noPhoneNamespaces) {
                db.execSQL("INSERT INTO no_phone_namespaces VALUES($namespace);")
            }
        }

        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            seed(db)
        }

        /**
         * Only sets a flag, because seeding waits for onOpen, when the recreated tables exist.
         */
        override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
            super.onDestructiveMigration(db)
            destructivelyMigrated = true
        }

        // Tables recreated by a destructive migration are seeded once the database opens.
        override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
            if (destructivelyMigrated) {
                seed(db)
                destructivelyMigrated = false
            }
        }
    }

    companion object {
        fun create(
            context: Context,
            file: File,
            moshi: Moshi,
            cursorWrapper: CursorWrapperProvider?,
            allowedThread: Looper?
        ): AppDatabaseRoom {
            // Main-thread queries are allowed here, so thread confinement relies on the
            // allowedThread assertion. Schema versions 1 through 63 and any downgrade are rebuilt
            // from scratch rather than migrated.
            val builder = Room.databaseBuilder(context, AppDatabaseRoom::class.java, file.path)
                .allowMainThreadQueries()
                .addMigrations(*migrations())
                .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
                .fallbackToDestructiveMigrationOnDowngrade()
                .fallbackToDestructiveMigrationFrom(*(1..63).toList().toIntArray())
                .addCallback(SeedCallback())
            val database = builder.addConverters(moshiConverters(moshi)).build()
            // Both hooks are set after build, so they apply to queries and transactions issued
            // after create returns.
            database.setCursorWrapper(cursorWrapper)
            database.setAllowedThread(allowedThread)
            return database
        }
    }

    /**
     * Synchronized so that getSelfId on any thread and the commit hook read and advance one
     * consistent value.
     */
    private class InternalIdGenerator(private var value: Long) {

        @Synchronized
        fun next(): Long {
            return value++
        }

        @Synchronized
        fun current(): Long {
            return value
        }
    }
}
