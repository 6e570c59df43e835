// Stand-in for the chat SDK's database transactions (the rest of the maker's library): one level of
// a nested transaction over SQLite; a level commits when it and all inside it were marked
// successful, and it gathers the changes made inside it for the snapshot listeners.
package unnamed

import android.util.SparseArray
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.Closeable

interface Transaction : Closeable {
    fun markSuccessful()
}

class DatabaseTransaction(
    private val db: SupportSQLiteDatabase,
    private val listener: Listener,
    private val parent: DatabaseTransaction?,
) : Transaction {
    interface Listener {
        fun onBeforeCommit(t: DatabaseTransaction)

        fun onClosed(t: DatabaseTransaction, successful: Boolean, committed: Boolean)
    }

    private var successful = false
    private var childFailed = false
    private var closed = false
    private val changes = SparseArray<Any?>()

    init {
        db.beginTransaction()
    }

    fun parent(): DatabaseTransaction? = parent

    fun changes(): SparseArray<Any?> = changes

    override fun markSuccessful() {
        successful = true
    }

    override fun close() {
        if (closed) return
        closed = true
        if (successful) {
            listener.onBeforeCommit(this)
            db.setTransactionSuccessful()
        }
        db.endTransaction()
        // Only the outermost level writes to the file, and only if no inner level failed (SQLite
        // then rolls all back); an inner one hands its changes (or its failure) outwards.
        val committed = successful && !childFailed && parent == null
        if (parent != null) {
            if (successful && !childFailed) {
                for (i in 0 until changes.size()) parent.changes.put(changes.keyAt(i), changes.valueAt(i))
            } else {
                parent.childFailed = true
            }
        }
        listener.onClosed(this, successful, committed)
    }
}

class ListenerList<T> : Iterable<T> {
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<T>()

    fun addListener(listener: T) {
        listeners += listener
    }

    override fun iterator(): Iterator<T> = listeners.iterator()
}
