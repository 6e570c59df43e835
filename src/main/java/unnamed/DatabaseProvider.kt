/*
 * Abstracts a database that hands out readable and writable handles, with callbacks for opening
 * and for version upgrades. A Database handle covers transactions, compiled statements, raw
 * queries and SQL execution, and being Closeable it is released when done.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteStatement
import java.io.Closeable

internal interface DatabaseProvider {
    fun getReadableDatabase(): Database
    fun getWritableDatabase(): Database

    fun interface OpenCallback {
        fun onOpen(db: Database)
    }

    fun interface UpgradeCallback {
        fun onUpgrade(db: Database, oldVersion: Int, newVersion: Int)
    }

    interface Database : Closeable {
        fun setTransactionSuccessful()
        fun beginTransaction()
        fun endTransaction()
        fun compileStatement(sql: String): SQLiteStatement
        fun rawQuery(query: String, selectionArgs: Array<String>?): Cursor
        fun execSql(sql: String)
    }
}
